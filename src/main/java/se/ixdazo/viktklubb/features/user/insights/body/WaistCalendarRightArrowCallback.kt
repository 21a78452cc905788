/*
 * Forwards a tap on the waist calendar's right arrow to the activity's view model.
 */
package se.ixdazo.viktklubb.features.user.insights.body

internal class WaistCalendarRightArrowCallback(
    private val activity: BodyMeasurementsInsightsActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onWaistCalendarRightArrowClicked()
    }
}
