/*
 * Forwards a tap on the weights calendar's right arrow to the activity's view model.
 */
package se.ixdazo.viktklubb.features.user.insights.body

internal class WeightsCalendarRightArrowCallback(
    private val activity: BodyMeasurementsInsightsActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onWeightsCalendarRightArrowClicked()
    }
}
