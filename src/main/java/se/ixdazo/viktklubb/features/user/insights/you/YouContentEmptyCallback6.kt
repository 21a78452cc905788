/*
 * Private no-op callback object whose invoke does nothing when called.
 */
package se.ixdazo.viktklubb.features.user.insights.you

private object YouContentEmptyCallback6 : () -> Unit {
    override fun invoke() {
    }

}
