/*
 * Supplies a stateless no-argument callback that does nothing when called.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction14 : () -> Unit {
    override fun invoke() {
    }
}
