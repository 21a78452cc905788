/*
 * Function object that maps a bookmarked-article API item to its articleId, for use where a
 * selector function is expected.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.model.get.BookmarkedArticlesItemApiModel

object BookmarkedArticleIdSelector : Function1<BookmarkedArticlesItemApiModel, CharSequence> {
  override fun invoke(it: BookmarkedArticlesItemApiModel): CharSequence = it.articleId
}
