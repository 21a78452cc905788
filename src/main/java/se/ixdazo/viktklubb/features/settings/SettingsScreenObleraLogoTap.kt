/*
 * Routes every invocation to the view model's small Oblera logo tap handler, holding no other
 * state.
 */
package se.ixdazo.viktklubb.features.settings

private class SettingsScreenObleraLogoTap(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSmallObleraLogoTapped()
    }
}
