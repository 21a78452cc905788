/*
 * Holds an article id string and, when invoked with a ShipApi, bookmarks that article.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

internal class BookmarkArticleAction(
    private val articleId: String,
) : suspend (ShipApi) -> Unit {
    override suspend fun invoke(api: ShipApi) {
        api.bookmarkArticle(articleId)
    }
}
