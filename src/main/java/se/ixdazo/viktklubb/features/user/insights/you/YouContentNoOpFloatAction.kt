/*
 * A Float-taking callback that ignores its value and does nothing.
 */
package se.ixdazo.viktklubb.features.user.insights.you

internal object YouContentNoOpFloatAction : (Float) -> Unit {
    override fun invoke(p1: Float) {}
}
