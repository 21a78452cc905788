/*
 * Private no-op callback that takes an index and ignores it.
 */
package se.ixdazo.viktklubb.features.user.insights.you

private object YouKeepWeightContentPreviewIntCallback : (Int) -> Unit {
    override fun invoke(index: Int) {
    }

}
