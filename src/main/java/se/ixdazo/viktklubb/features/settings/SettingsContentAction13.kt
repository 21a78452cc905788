/*
 * Defines a singleton callback whose invoke body is empty, returning Unit.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction13 : () -> Unit {
    override fun invoke() {
    }
}
