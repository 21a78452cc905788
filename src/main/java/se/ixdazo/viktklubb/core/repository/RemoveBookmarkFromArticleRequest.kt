/*
 * Removes an article's bookmark by passing its id straight to the API.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

internal suspend fun ShipApi.removeBookmarkFromArticleRequest(articleId: String) {
    removeBookmarkFromArticle(articleId)
}
