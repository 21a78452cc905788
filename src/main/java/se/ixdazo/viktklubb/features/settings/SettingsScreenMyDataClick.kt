/*
 * Turns the view model's My Data click handler into a plain callback.
 */
package se.ixdazo.viktklubb.features.settings

private class SettingsScreenMyDataClick(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onMyDataButtonClicked()
    }
}
