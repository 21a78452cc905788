/*
 * Defines a singleton callback that returns immediately without any side effect.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction4 : () -> Unit {
    override fun invoke() {
    }
}
