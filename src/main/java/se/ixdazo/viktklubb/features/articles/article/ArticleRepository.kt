/*
 * Passes an article URL to the shared api and returns whatever authorized URL, or null, that call
 * yields.
 */
package se.ixdazo.viktklubb.features.articles.article

import se.ixdazo.viktklubb.core.koin.Repositories
import se.ixdazo.viktklubb.core.repository.BaseRepository

class ArticleRepository(repositories: Repositories) : BaseRepository(repositories) {
    suspend fun getAuthorizedArticleUrl(articleUrl: String): String? {
        return api.getAuthorizedArticleUrl(articleUrl)
    }
}
