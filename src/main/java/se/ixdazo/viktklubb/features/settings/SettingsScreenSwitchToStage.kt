/*
 * Invoking this callback calls the view model's switchApiUrlToStage with no arguments.
 */
package se.ixdazo.viktklubb.features.settings

private class SettingsScreenSwitchToStage(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.switchApiUrlToStage()
    }
}
