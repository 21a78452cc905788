/*
 * Defines a singleton no-argument callback that returns without doing anything.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction11 : () -> Unit {
    override fun invoke() {
    }
}
