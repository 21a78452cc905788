/*
 * Supplies a stateless callback object that performs no work when invoked.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction12 : () -> Unit {
    override fun invoke() {
    }
}
