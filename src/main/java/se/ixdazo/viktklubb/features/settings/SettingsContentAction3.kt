/*
 * Supplies a stateless callback object that does nothing when it is invoked.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction3 : () -> Unit {
    override fun invoke() {
    }
}
