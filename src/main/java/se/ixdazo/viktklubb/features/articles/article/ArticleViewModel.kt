/*
 * Drives an article screen: `loadArticle` stores the URL, then resolves the authorized article
 * URL, marks the article read and looks up bookmarked ids in parallel. It then publishes the
 * toolbar menu and an `AuthorizedArticleUrlAcquired` event. Toolbar actions map through
 * `toolbarMenuActionsListener` to share and bookmark handlers, which update the menu
 * optimistically and roll it back if the repository call throws. `handleRedirect` sorts link taps
 * into deep links, PDF, mail, phone and Instagram events. Share, bookmark and retry need
 * `loadArticle` to have run first, otherwise they return without effect.
 */
package se.ixdazo.viktklubb.features.articles.article

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ArticleRequested
import se.ixdazo.viktklubb.core.AuthorizedArticleUrlAcquired
import se.ixdazo.viktklubb.core.ExternalUrlClicked
import se.ixdazo.viktklubb.core.MailToClicked
import se.ixdazo.viktklubb.core.PdfUrlClicked
import se.ixdazo.viktklubb.core.PhoneUrlClicked
import se.ixdazo.viktklubb.core.PullToRefreshStopRequested
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.ShareArticleRequested
import se.ixdazo.viktklubb.core.ShowInfoToast
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackArticleBookmarkClicked
import se.ixdazo.viktklubb.core.analytics.events.trackArticleClicked
import se.ixdazo.viktklubb.core.analytics.events.trackShareArticleClicked
import se.ixdazo.viktklubb.core.extensions.extractRecipeId
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.articles.ArticlesRepository
import se.ixdazo.viktklubb.features.deeplink.DeepLinkHandler
import se.ixdazo.viktklubb.features.deeplink.DeepLinksRepository
import se.ixdazo.viktklubb.utils.UrlUtils

class ArticleViewModel(
    private val repository: ArticlesRepository,
    private val deepLinksRepository: DeepLinksRepository,
    diaryRepository: DiaryRepository,
    userRepository: UserRepository,
    statsRepository: InsightsRepository
) : DataBindingViewModel() {

    /**
     * Set only by `loadArticle`; every action that reads it returns early while it is null.
     */
    private var articleUrl: String? = null

    /**
     * Only setting false has side effects: it shows content and stops pull-to-refresh. While true,
     * `handleRedirect` declines every URL.
     */
    var pageLoading = false
        set(loading) {
            field = loading

            if (!loading) {
                showContent()
                sendEvent(PullToRefreshStopRequested)
            }
        }

    /**
     * Holds menu resource ids: the share menu, plus either the bookmark or the unbookmark menu.
     */
    val toolbarMenuData = MutableLiveData<List<Int>>()
    val toolbarMenuActionsListener: Map<Int, () -> Unit> = mapOf(
        R.id.action_share_article to { shareArticle() },
        R.id.action_bookmark_article to { bookmarkArticle() },
        R.id.action_remove_bookmark_from_article to { removeBookmarkFromArticle() }
    )

    private val deepLinkHandler = DeepLinkHandler(
        this,
        res,
        deepLinksRepository,
        diaryRepository,
        userRepository,
        statsRepository,
        repository,
        tracking
    )

    /**
     * The menu switches to bookmarked before the IO call. If that call throws, the handler logs it
     * and reverts the menu to unbookmarked. With no URL or no article id, nothing happens.
     */
    private fun bookmarkArticle() {
        val bookmarkExceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                Timber.e(exception)
                updateToolbarActions(bookmarked = false)
            }
        viewModelScope.launch(Dispatchers.Main + bookmarkExceptionHandler) {
            val articleUrl = articleUrl ?: return@launch
            val articleId = repository.getArticleId(articleUrl) ?: return@launch

            updateToolbarActions(bookmarked = true)
            // Tracking and the toast run only after this call returns without throwing.
            withContext(Dispatchers.IO) { repository.bookmarkArticle(articleId) }
            tracking.trackArticleBookmarkClicked(articleUrl, true)
            sendEvent(ShowInfoToast(res.getString(R.string.label_bookmark_added)))
        }
    }

    /**
     * Mirror of `bookmarkArticle`. The menu flips to unbookmarked first, and a failure restores
     * the bookmarked menu.
     */
    private fun removeBookmarkFromArticle() {
        val bookmarkExceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                Timber.e(exception)
                updateToolbarActions(bookmarked = true)
            }
        viewModelScope.launch(Dispatchers.Main + bookmarkExceptionHandler) {
            val articleUrl = articleUrl ?: return@launch
            val articleId = repository.getArticleId(articleUrl) ?: return@launch

            updateToolbarActions(bookmarked = false)
            withContext(Dispatchers.IO) { repository.removeBookmarkFromArticle(articleId) }
            tracking.trackArticleBookmarkClicked(articleUrl, false)
            sendEvent(ShowInfoToast(res.getString(R.string.label_bookmark_removed)))
        }
    }

    /**
     * Shares the stored URL as is, unlike `onShareArticleClicked`, which shares the enriched URL.
     */
    private fun shareArticle() {
        val articleUrl = articleUrl ?: return
        tracking.trackShareArticleClicked(articleUrl)
        sendEvent(ShareArticleRequested(articleUrl))
    }

    fun loadArticle(articleUrl: String, showProgress: Boolean) {
        this.articleUrl = articleUrl
        // The setter does nothing for true. Redirect handling stays blocked until something sets
        // this back to false.
        pageLoading = true

        if (showProgress) {
            this.showProgress()
        }

        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // Resolved before the async blocks start because `markArticleRead` needs it. A null id
            // skips read-marking.
            val articleId = repository.getArticleId(articleUrl)
            // The three lookups run concurrently on IO. Any failure reaches
            // `defaultExceptionHandler`, and then no URL event is sent.
            val authorizedUrlDfrd = async(Dispatchers.IO) {
                repository.getAuthorizedArticleUrl(articleUrl)
            }
            val readArticleDfrd = async(Dispatchers.IO) {
                articleId?.let { repository.markArticleRead(it) }
            }

            val bookmarkedArticlesIdsDfrd = async(Dispatchers.IO) {
                repository.getBookmarkedArticlesIds()
            }
            val bookmarkedArticlesIds = bookmarkedArticlesIdsDfrd.await()
            val authorizedUrl = authorizedUrlDfrd.await()
            // Awaited even though its result is unused, so read-marking finishes or fails before
            // the page URL is published.
            readArticleDfrd.await()

            val isBookmarked = bookmarkedArticlesIds.contains(articleId)
            updateToolbarActions(isBookmarked)

            sendEvent(AuthorizedArticleUrlAcquired(authorizedUrl))
        }
    }

    /**
     * Example: with `bookmarked` = true, the menu becomes [share, unbookmark]. With false, it
     * becomes [share, bookmark].
     */
    private fun updateToolbarActions(bookmarked: Boolean) {
        val menuItems = mutableListOf(R.menu.menu_share_article)

        if (bookmarked) {
            menuItems.add(R.menu.menu_unbookmark_article)
        } else {
            menuItems.add(R.menu.menu_bookmark_article)
        }

        toolbarMenuData.value = menuItems
    }

    /**
     * Returns true when the tap is consumed here and false to let the web view handle it. Branches
     * are checked in order, so deep-link checks win over the URL-type checks below.
     */
    fun handleRedirect(url: String): Boolean {
        val uri = Uri.parse(url)

        if (pageLoading) {
            return false
        }

        when {
            deepLinksRepository.isArticleDeepLink(uri) -> {
                val eventOrigin = EventOrigin.page("Article")
                // The -1 is passed as the position argument.
                tracking.trackArticleClicked(url, -1, eventOrigin)
                sendEvent(ArticleRequested(url, eventOrigin))
            }
            deepLinksRepository.isRecipeDeepLink(uri) -> {
                // A recipe link without an extractable id is declined rather than consumed.
                val recipeId = uri.extractRecipeId() ?: return false
                sendEvent(RecipeDetailsRequestedWithRecipeId(recipeId, eventOrigin = EventOrigin.page("Article")))
            }
            // These five link kinds are delegated to `deepLinkHandler`, built with this view model
            // and the shared repositories.
            deepLinksRepository.isLogbookDeepLink(uri) ||
                    deepLinksRepository.isMenuDeepLink(uri) ||
                    deepLinksRepository.isFeaturedRecipesDeepLink(uri) ||
                    deepLinksRepository.isProfileDeepLink(uri) ||
                    deepLinksRepository.isCreateRecipeDeepLink(uri) -> {
                deepLinkHandler.processDeepLink(uri)
            }
            UrlUtils.isPdf(url) -> sendEvent(PdfUrlClicked(url))
            UrlUtils.isEmail(url) -> sendEvent(MailToClicked(url))
            UrlUtils.isPhoneNumber(url) -> sendEvent(PhoneUrlClicked(url))
            // Only Instagram links become external events. Other web links fall through to the
            // `else` branch and are declined.
            UrlUtils.isInstagram(url) -> sendEvent(ExternalUrlClicked(url))
            else -> return false
        }

        return true
    }

    /**
     * Retries the last URL with the progress indicator shown.
     */
    fun onErrorActionClicked() {
        val articleUrl = articleUrl ?: return
        loadArticle(articleUrl, showProgress = true)
    }

    fun onShareArticleClicked() {
        val articleUrl = articleUrl ?: return
        tracking.trackShareArticleClicked(articleUrl)
        // Shares the repository's enriched form of the URL rather than the raw one.
        val shareArticleUrl = repository.getShareArticleEnrichedUrl(articleUrl).toString()
        sendEvent(ShareArticleRequested(shareArticleUrl))
    }
}
