/*
 * Loads article feeds from the API, orders them for display, and handles deep links, sharing, read
 * status and bookmarks. Every feed query adds country-specific filters and a page size of 100 to
 * any caller filters. Each feed puts unread articles before read ones and numbers positions in
 * that final order. Read status lives in the user settings, which are fetched, updated and saved
 * back whole.
 */
package se.ixdazo.viktklubb.features.articles

import android.net.Uri
import androidx.core.net.toUri

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.food.ArticleTag
import se.ixdazo.viktklubb.model.ArticleItem
import se.ixdazo.viktklubb.model.ArticlesSection
import se.ixdazo.viktklubb.model.QueryParam

import timber.log.Timber

class ArticlesRepository(
  private val api: ApiService,
  private val res: ContextResourcesProvider
) {

  // Unread articles first, already read articles at the back of the list
  private fun List<ArticleItem>.reorderArticlesBasedOnReadStatus() =
    this.filter { !it.wasRead }.toMutableList() + this.filter { it.wasRead }

  fun getArticleUrl(articleId: String, categorySuffix: String): String {
    val urlScheme = res.getString(R.string.deep_link_url_scheme)
    val urlHost = res.getString(R.string.deep_link_url_host)

    return if (BuildVariants.isSweden) {
      "$urlScheme://$urlHost/artikel/wellobe/$articleId/$categorySuffix"
    } else {
      "$urlScheme://$urlHost/artikkel/vektklubb/$articleId/$categorySuffix"
    }
  }

  /**
   * The articles are fetched on the Default dispatcher and then reordered. Positions are set again
   * afterwards because getArticles numbered them in fetch order. For example, fetched [A read, B
   * unread] becomes [B, A] with positions 0 and 1.
   */
  suspend fun getLatestArticles(): List<ArticleItem> = coroutineScope {
    val articles = withContext(Dispatchers.Default) {
      getArticles()
    }
    // If reordering throws, the error is logged and the fetch order is kept, so the feed still
    // loads.
    try {
      articles.reorderArticlesBasedOnReadStatus()
    } catch (e: Throwable) {
      Timber.e(e)
      articles
    }
      .mapIndexed { index, article ->
        article.copy(position = index)
      }
  }

  /**
   * The `when` covers every Country with no else branch, so adding a country requires a branch
   * here. Norway adds no filter.
   */
  private fun getLocalArticlesFeedParams(): List<QueryParam> {
    return when (CountryVariants.currentVariant.country) {
      Country.SWEDEN -> listOf(QueryParam("customProperties.wellobe_paywall", "member-only|automatic"))
      Country.NORWAY -> listOf()
    }
  }

  fun getArticlesSectionParams(sectionId: String): List<QueryParam> {
    return listOf(QueryParam("section", sectionId))
  }

  /**
   * The tag id is chosen per country. The result is reordered and renumbered the same way as in
   * getLatestArticles.
   */
  suspend fun getFoodRelatedArticles(): List<ArticleItem> = coroutineScope {
    val foodTagId = when (CountryVariants.currentVariant.country) {
      Country.SWEDEN -> "c236c569-c631-4bcb-8512-58b074f2d60e"
      Country.NORWAY -> "3ad9605b-3437-4283-a475-4dfdc3172aef"
    }

    withContext(Dispatchers.Default) {
      getArticles(
        listOf(
          QueryParam(
            "tag",
            foodTagId
          )
        )
      )
    }
    .let { articles ->
      try {
        articles.reorderArticlesBasedOnReadStatus()
      }
      catch (e : Throwable) {
        Timber.e(e)
        articles
      }
    }.mapIndexed { index, article ->
        article.copy(position = index)
      }
  }

  /**
   * The caller's params, for example from getArticlesSectionParams, are added after the default
   * ones.
   */
  suspend fun getFilteredArticles(params: List<QueryParam>): List<ArticleItem> {
    return coroutineScope {
      val articles = withContext(Dispatchers.Default) {
        getArticles(
          params
        )
      }
        try {
          articles.reorderArticlesBasedOnReadStatus()
        } catch (e : Throwable) {
          Timber.e(e)
          articles
        }
        .mapIndexed { index, article ->
          article.copy(position = index)
        }
    }
  }

  /**
   * toMap keeps the last value for a repeated name. Caller params therefore override the local
   * filter or "size" when they use the same name.
   */
  private suspend fun getArticles(params: List<QueryParam> = emptyList()): List<ArticleItem> {
    return api
      .getArticles(
        (getLocalArticlesFeedParams() + QueryParam("size", "100") + params)
          .map { it.name to it.value }.toMap()
      )
      .mapIndexed { index, article ->
        article.copy(
          position = index,
          imageHeight = getArticleImageHeight()
        )
      }
  }

  /**
   * The screen width minus two large margins, times 0.56. For example, width 1080 and margin 48
   * give (1080 - 96) * 0.56 = 551.04, which rounds to 551.
   */
  fun getArticleImageHeight(): Int {
    val paddings = res.getDimension(R.dimen.margin_large) * 2
    return ((res.screenResolution.width - paddings) * 0.56f).roundToInt()
  }

  suspend fun getMoreArticlesSections(): List<ArticleTag> {
    return api.getMoreArticlesSections()
  }

  /**
   * The feed's sections are the "more" categories; a category's "section" param is the section id
   * that getArticlesSectionParams queries by.
   */
  suspend fun getArticlesSections(): List<ArticlesSection> =
    getMoreArticlesSections().map { tag ->
      ArticlesSection(
        id = tag.params.firstOrNull { it.name == "section" }?.value.orEmpty(),
        statisticsName = tag.name,
        articleUrl = tag.url,
        name = tag.name
      )
    }

  suspend fun getFoodArticlesTags(): List<ArticleTag> {
    return api.getFoodArticlesTags()
  }

  suspend fun getAuthorizedArticleUrl(articleUrl: String): String {
    return api.getAuthorizedArticleUrl(articleUrl)
  }

  /**
   * appendQueryParameter adds a new pair, so a URL that already has utm_source ends up with it
   * twice.
   */
  fun getShareArticleEnrichedUrl(articleUrl: String): Uri {
    val builder = articleUrl.toUri().buildUpon()
    builder.appendQueryParameter("utm_source", "shared-article")
    return builder.build()
  }

  /**
   * The whole settings object is fetched, changed and saved. Because the ids are a set, marking an
   * article that is already read leaves the set unchanged.
   */
  suspend fun markArticleRead(articleId: String) {
    val settings = api.getUserSettings()
    val oldReadArticleIds = settings.readArticlesIds.toMutableSet()
    val userSettings = settings
      .copy(
        readArticlesIds = oldReadArticleIds.apply {
          add(articleId)
        })
    api.saveUserSettings(
      userSettings
    )
  }

  /**
   * The id is taken as the second-to-last path segment, matching the layout built by
   * getArticleUrl.
   */
  fun getArticleId(url: String): String? {
    val uri = url.toUri()
    return try {
      // With fewer than two segments the index is -1 or lower, so the exception branch logs the
      // error and returns null.
      uri.pathSegments[uri.pathSegments.size - 2]
    } catch (e: IndexOutOfBoundsException) {
      Timber.e(e)
      null
    }
  }

  suspend fun getReadArticlesIds(): Set<String> {
    return api.getUserSettings().readArticlesIds
  }

  suspend fun getBookmarkedArticlesIds(): List<String> {
    return api.getBookmarkedArticlesIds()
  }

  suspend fun getBookmarkedArticles(): List<ArticleItem> {
    return api.getBookmarkedArticles()
  }

  suspend fun bookmarkArticle(articleId: String) {
    api.bookmarkArticle(articleId)
  }

  suspend fun removeBookmarkFromArticle(articleId: String) {
    api.removeBookmarkFromArticle(articleId)
  }
}
