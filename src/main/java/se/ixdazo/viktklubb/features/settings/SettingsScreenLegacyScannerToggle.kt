/*
 * Forwards each Boolean toggle value unchanged to the view model's legacy-scanner setter, as a
 * callback.
 */
package se.ixdazo.viktklubb.features.settings

private class SettingsScreenLegacyScannerToggle(
    private val viewModel: SettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setUseLegacyScanner(enabled)
    }
}
