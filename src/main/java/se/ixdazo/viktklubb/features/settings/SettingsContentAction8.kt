/*
 * Defines a singleton no-argument callback that has no effect when invoked.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction8 : () -> Unit {
    override fun invoke() {
    }
}
