/*
 * Forwards a tap on the waist calendar's left arrow to the activity's view model.
 */
package se.ixdazo.viktklubb.features.user.insights.body

internal class WaistCalendarLeftArrowCallback(
    private val activity: BodyMeasurementsInsightsActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onWaistCalendarLeftArrowClicked()
    }
}
