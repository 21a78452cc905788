/*
 * Defines a singleton no-argument callback that does nothing when called.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction10 : () -> Unit {
    override fun invoke() {
    }
}
