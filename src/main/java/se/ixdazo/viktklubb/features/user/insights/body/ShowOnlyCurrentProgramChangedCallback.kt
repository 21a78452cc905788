/*
 * Passes the switch's new checked value unchanged to the view model's
 * onShowOnlyCurrentProgramChanged.
 */
package se.ixdazo.viktklubb.features.user.insights.body

internal class ShowOnlyCurrentProgramChangedCallback(
    private val activity: BodyMeasurementsInsightsActivity
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        activity.viewModel.onShowOnlyCurrentProgramChanged(isChecked)
    }
}
