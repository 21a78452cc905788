/*
 * Supplies a stateless no-argument callback whose invoke body is left empty.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction5 : () -> Unit {
    override fun invoke() {
    }
}
