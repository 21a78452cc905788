/*
 * Defines a singleton callback object that performs nothing when called.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction6 : () -> Unit {
    override fun invoke() {
    }
}
