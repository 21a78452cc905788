/*
 * Lists bookmarked article items; if omitted, bookmarks defaults to an empty list rather than
 * null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class BookmarkedArticlesApiModel(
    val bookmarks: List<BookmarkedArticlesItemApiModel> = emptyList()
)
