/*
 * Passes the selected time span tab index unchanged to the activity's view model.
 */
package se.ixdazo.viktklubb.features.user.insights.body

internal class TimeSpanTabSelectedCallback(
    private val activity: BodyMeasurementsInsightsActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.viewModel.onTimeSpanTabSelected(index)
    }
}
