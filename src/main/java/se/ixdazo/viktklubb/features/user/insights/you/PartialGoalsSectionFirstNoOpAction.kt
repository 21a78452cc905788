/*
 * Supplies a shared callback object that ignores every call made to it.
 */
package se.ixdazo.viktklubb.features.user.insights.you

internal object PartialGoalsSectionFirstNoOpAction : () -> Unit {
    override fun invoke() {}
}
