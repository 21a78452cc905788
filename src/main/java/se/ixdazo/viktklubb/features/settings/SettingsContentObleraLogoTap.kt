/*
 * Wraps a supplied callback so that invoking this object simply calls it.
 */
package se.ixdazo.viktklubb.features.settings

private class SettingsContentObleraLogoTap(
    private val onSmallObleraLogoTapped: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSmallObleraLogoTapped()
    }
}
