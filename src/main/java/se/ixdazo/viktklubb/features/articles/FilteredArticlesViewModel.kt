/*
 * Loads a filtered article list and exposes its title, the list and a refresh flag to Compose.
 * setInitialData must run first, because loadData reads the lateinit params and origin. loadData
 * fetches on the IO dispatcher, logs a screen view with read counts, then shows content or clears
 * the refresh flag. Article clicks are tracked and forwarded as events.
 */
package se.ixdazo.viktklubb.features.articles

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackArticleClicked
import se.ixdazo.viktklubb.core.analytics.events.trackArticlesSectionFeedScreenView
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.model.ArticleItem
import se.ixdazo.viktklubb.model.QueryParam

class FilteredArticlesViewModel(
    private val repository: ArticlesRepository
): ComposeViewModel() {
    private lateinit var origin: EventOrigin
    private lateinit var params: List<QueryParam>
    var title by mutableStateOf("")
        private set
    var articles by mutableStateOf(listOf<ArticleItem>())
        private set

    private val isRefreshingMutableFlow= MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = isRefreshingMutableFlow

    /**
     * Must be called before loadData, or reading params or origin there throws because they are
     * uninitialized.
     */
    fun setInitialData(title: String, params: List<QueryParam>, origin: EventOrigin) {
        this.title = title
        this.params = params
        this.origin = origin
    }

    fun loadData(isRefresh: Boolean = false) {
        if (!isRefresh) {
            // A full load clears any pull-to-refresh indicator and uses the progress screen
            // instead.
            isRefreshingMutableFlow.value = false
            showProgress()
        }
        // On API errors the handler retries with a full (non-refresh) load
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            articles = withContext(Dispatchers.IO) { repository.getFilteredArticles(params) }
            // For example, 3 read out of 8 gives 37.5, rounded to 38; an empty list gives 0 rather
            // than dividing by zero.
            val articlesReadCount = articles.count { it.wasRead }
            // Percentage of the loaded articles that were already read
            val readPercentage = if (articles.isEmpty()) 0 else (articlesReadCount.toFloat() / articles.size * 100).roundToInt()
            tracking.trackArticlesSectionFeedScreenView(
                title,
                articlesReadCount,
                readPercentage,
                origin
            )
            // A refresh keeps the current screen state and only stops the refresh indicator.
            if (isRefresh) {
                isRefreshingMutableFlow.value = false
            } else {
                showContent()
            }
        }
    }

    fun refreshData() {
        // Set before loading so the indicator shows at once; loadData(true) skips the progress
        // screen.
        isRefreshingMutableFlow.value = true
        loadData(true)
    }

    val onErrorClicked = { loadData() }

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(CloseActivity())
    }

    fun onArticleClicked(articleItem: ArticleItem) {
        // Uses a fixed "Filtered" origin, not the origin passed to setInitialData.
        tracking.trackArticleClicked(
            articleItem.articleUrl,
            articleItem.position,
            EventOrigin.page("Filtered")
        )
        sendEvent(ArticleItemClicked(articleItem))
    }
}
