/*
 * Forwards the register-weight tap to the view model of the given activity.
 */
package se.ixdazo.viktklubb.features.user.insights.body

internal class RegisterWeightClickedCallback(
    private val activity: BodyMeasurementsInsightsActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onRegisterWeightClicked()
    }
}
