/*
 * A content-id callback that takes the id and discards it unused.
 */
package se.ixdazo.viktklubb.features.user.insights.you

internal object YouContentIdIgnoringAction : (YouContentId) -> Unit {
    override fun invoke(p: YouContentId) {}
}
