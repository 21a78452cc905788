/*
 * Turns the latest-weights visibility toggle into a view model call: true runs showLatestWeights,
 * false runs hideLatestWeights.
 */
package se.ixdazo.viktklubb.features.user.insights.body

internal class LatestWeightsVisibilityCallback(
    private val activity: BodyMeasurementsInsightsActivity
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        when {
            isVisible -> activity.viewModel.showLatestWeights()
            else -> activity.viewModel.hideLatestWeights()
        }
    }
}
