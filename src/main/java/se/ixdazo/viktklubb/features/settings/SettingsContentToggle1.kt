/*
 * Accepts a Boolean toggle value and ignores it, doing nothing at all.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentToggle1 : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
    }
}
