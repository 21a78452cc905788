/*
 * Forwards the show-all-weights tap to the view model of the given activity.
 */
package se.ixdazo.viktklubb.features.user.insights.body

internal class ShowAllWeightsClickedCallback(
    private val activity: BodyMeasurementsInsightsActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onShowAllWeightsClicked()
    }
}
