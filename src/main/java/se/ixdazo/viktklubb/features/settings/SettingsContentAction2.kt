/*
 * Defines a singleton no-argument callback whose invocation does nothing at all.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction2 : () -> Unit {
    override fun invoke() {
    }
}
