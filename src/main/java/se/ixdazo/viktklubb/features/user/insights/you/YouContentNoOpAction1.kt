/*
 * Supplies a shared callback object that ignores every call made to it.
 */
package se.ixdazo.viktklubb.features.user.insights.you

internal object YouContentNoOpAction1 : () -> Unit {
    override fun invoke() {}
}
