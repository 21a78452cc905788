/*
 * Supplies one shared callback object that does nothing when invoked.
 */
package se.ixdazo.viktklubb.features.user.insights.you

internal object AppBarNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
