/*
 * Supplies a stateless callback object whose invocation returns without doing anything.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction9 : () -> Unit {
    override fun invoke() {
    }
}
