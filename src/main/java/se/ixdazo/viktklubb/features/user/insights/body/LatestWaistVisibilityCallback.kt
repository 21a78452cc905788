/*
 * Turns the latest-waist visibility toggle into a view model call: true runs showLatestWaist,
 * false runs hideLatestWaist.
 */
package se.ixdazo.viktklubb.features.user.insights.body

internal class LatestWaistVisibilityCallback(
    private val activity: BodyMeasurementsInsightsActivity
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        when {
            isVisible -> activity.viewModel.showLatestWaist()
            else -> activity.viewModel.hideLatestWaist()
        }
    }
}
