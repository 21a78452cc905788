/*
 * Forwards the register-waist tap to the view model of the given activity.
 */
package se.ixdazo.viktklubb.features.user.insights.body

internal class RegisterWaistClickedCallback(
    private val activity: BodyMeasurementsInsightsActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onRegisterWaistClicked()
    }
}
