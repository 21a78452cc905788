/*
 * Defines a singleton callback object that has no effect when invoked.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction15 : () -> Unit {
    override fun invoke() {
    }
}
