/*
 * Invoking this callback calls the view model's switchApiUrlToTest with no arguments.
 */
package se.ixdazo.viktklubb.features.settings

private class SettingsScreenSwitchToTest(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.switchApiUrlToTest()
    }
}
