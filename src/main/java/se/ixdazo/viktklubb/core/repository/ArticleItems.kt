/*
 * Loads web articles, converts each to an ArticleItem, and marks it read when its id is in the
 * user settings' read-article ids.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.model.ArticleItem

suspend fun ShipApi.articleItems(options: Map<String, String>, service: ApiService): List<ArticleItem> {
    // Only the Sweden build fetches web cookies before loading articles.
    if (BuildVariants.isSweden) {
        getWebCookies()
    }
    val userSettings = getUserSettings()
    return getWebArticles(options = options).map { article ->
        val articleItem = service.modelConverter.translateApiModel(article)
        articleItem.copy(wasRead = userSettings.readArticlesIds.contains(article.id))
    }
}
