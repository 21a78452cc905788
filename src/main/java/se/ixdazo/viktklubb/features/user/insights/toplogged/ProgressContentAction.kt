/*
 * A private singleton that fits any () -> Unit slot; calling it has no effect.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

private object ProgressContentAction : () -> Unit {
    override fun invoke() { // No-op
    }
}
