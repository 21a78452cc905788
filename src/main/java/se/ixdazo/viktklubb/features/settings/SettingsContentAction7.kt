/*
 * Supplies a stateless callback that returns Unit and changes no state.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction7 : () -> Unit {
    override fun invoke() {
    }
}
