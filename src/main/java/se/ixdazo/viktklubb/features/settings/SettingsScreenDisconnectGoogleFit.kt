/*
 * Adapts the view model's Google Fit disconnect call into a no-argument callback.
 */
package se.ixdazo.viktklubb.features.settings

private class SettingsScreenDisconnectGoogleFit(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.disconnectGoogleFit()
    }
}
