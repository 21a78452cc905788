/*
 * Carries the id of one bookmarked article as a string.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class BookmarkedArticlesItemApiModel(
    val articleId: String
)
