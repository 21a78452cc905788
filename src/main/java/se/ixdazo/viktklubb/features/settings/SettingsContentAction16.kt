/*
 * Supplies a stateless callback that returns Unit without doing any work.
 */
package se.ixdazo.viktklubb.features.settings

private object SettingsContentAction16 : () -> Unit {
    override fun invoke() {
    }
}
