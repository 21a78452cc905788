/*
 * Loads the bookmarked articles from the repository on an IO thread and exposes them as Compose
 * state, with a separate StateFlow driving the pull-to-refresh indicator. A first load shows
 * progress and then content, while a refresh leaves the screen as it is and only clears the
 * refreshing flag. An empty result sends a close event instead. Article taps and screen views are
 * tracked before navigation events go out.
 */
package se.ixdazo.viktklubb.features.articles

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackArticleClicked
import se.ixdazo.viktklubb.core.analytics.events.trackBookmarkedArticlesScreenView
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.model.ArticleItem

class BookmarkedArticlesViewModel(private val repository: ArticlesRepository) : ComposeViewModel() {

    /**
     * Read once when the view model is built, so later changes in the repository are not picked
     * up.
     */
    val imagesHeight = repository.getArticleImageHeight()

    private val isRefreshingMutableFlow = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = isRefreshingMutableFlow

    /**
     * Replaced as a whole on each load; the private setter leaves loadData as the only writer.
     */
    var articles by mutableStateOf(emptyList<ArticleItem>())
        private set

    val onErrorClicked: () -> Unit = { loadData() }

    /**
     * With isRefresh false the refresh flag is cleared and progress shown before fetching;
     * refreshData passes true so the current content stays visible.
     */
    fun loadData(isRefresh: Boolean = false) {
        if (!isRefresh) {
            isRefreshingMutableFlow.value = false
            showProgress()
        }

        // Failures go to the default API handler, whose action retries with a full, non-refresh
        // load.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler(onDefaultActionClicked = { loadData() })) {
            articles = withContext(Dispatchers.IO) { repository.getBookmarkedArticles() }
            val isEmpty = articles.isEmpty()

            // Emptiness is checked first, so an empty result closes the screen even during a
            // refresh.
            when {
                isEmpty -> sendEvent(CloseActivity(0))
                isRefresh -> isRefreshingMutableFlow.value = false
                else -> showContent()
            }
        }
    }

    fun refreshData() {
        // Set before loading so the indicator appears at once; loadData clears it when non-empty
        // data arrives.
        isRefreshingMutableFlow.value = true
        loadData(true)
    }

    private fun getArticleUrl(article: ArticleItem) =
        repository.getArticleUrl(article.articleUrl, "bookmark")

    fun onArticleClicked(article: ArticleItem) {
        tracking.trackArticleClicked(article.articleUrl, 0, EventOrigin.page("Bookmarks"))
        sendEvent(ArticleItemClicked(article))
    }

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(CloseActivity())
    }

    fun trackScreenView(origin: EventOrigin) = tracking.trackBookmarkedArticlesScreenView(origin)
}
