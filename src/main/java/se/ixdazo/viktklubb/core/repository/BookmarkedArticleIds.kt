/*
 * Fetches bookmarks and returns their article ids in API order; no bookmarks gives an empty list.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.get.BookmarkedArticlesItemApiModel

suspend fun ShipApi.bookmarkedArticleIds(): List<String> =
  getBookmarkedArticlesIds().bookmarks.map(BookmarkedArticlesItemApiModel::articleId)
