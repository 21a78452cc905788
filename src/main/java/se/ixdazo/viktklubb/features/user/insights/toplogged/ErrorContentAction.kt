/*
 * A private singleton function of no arguments whose invocation does nothing.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

private object ErrorContentAction : () -> Unit {
    override fun invoke() { // No-op
    }
}
