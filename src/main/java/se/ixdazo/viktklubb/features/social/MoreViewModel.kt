/*
 * Backs the More/social screen. loadData fetches article sections, the latest articles and
 * bookmark ids in parallel on IO, then sets them as Compose state on Main and reports read
 * statistics to tracking. Click handlers record analytics and pass navigation events to sendEvent,
 * while tab re-taps go out through uiEventFlow instead. displayedArticles holds the first three of
 * articles until onLoadMoreClicked swaps in the full list. A community click first registers the
 * visit, and the response decides whether navigation is immediate or delayed behind a
 * gratification.
 */
package se.ixdazo.viktklubb.features.social

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.ArticleRequested
import se.ixdazo.viktklubb.core.CommunityRequested
import se.ixdazo.viktklubb.core.FilteredArticlesRequested
import se.ixdazo.viktklubb.core.GetStartedChallengeRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackArticleCategoryClicked
import se.ixdazo.viktklubb.core.analytics.events.trackArticleClicked
import se.ixdazo.viktklubb.core.analytics.events.trackCommunityClicked
import se.ixdazo.viktklubb.core.analytics.events.trackReadMoreArticlesClicked
import se.ixdazo.viktklubb.core.analytics.events.trackSocialScreenView
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.articles.ArticlesRepository
import se.ixdazo.viktklubb.features.challenges.ChallengeDetailsRequested
import se.ixdazo.viktklubb.features.challenges.ChallengesRepository
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.food.ArticleTag
import se.ixdazo.viktklubb.features.navigation.NavigationTabTappedAgain
import se.ixdazo.viktklubb.model.ArticleItem

/**
 * The challenges repository is used only to register community visits. The resolver splits that
 * response into a no-gratification path and a gratification path.
 */
class MoreViewModel(
    private val articlesRepository: ArticlesRepository,
    private val challengesRepository: ChallengesRepository,
    private val gratificationResolver: GratificationResolver
) : ComposeViewModel() {

    /**
     * Typed Any so it can hold the empty-string initial value as well as NavigationTabTappedAgain.
     */
    private val uiEventMutableFlow = MutableStateFlow<Any>("")
    val uiEventFlow: StateFlow<Any> = uiEventMutableFlow

    var showLoadMoreButton by mutableStateOf(true)
        private set

    var showGetStartedChallengeButton by mutableStateOf(true)
        private set

    /**
     * The full latest-articles list, kept private. The UI reads displayedArticles, which is a
     * three-item prefix of this list until load more is clicked.
     */
    private var articles by mutableStateOf<List<ArticleItem>>(emptyList())

    var displayedArticles by mutableStateOf<List<ArticleItem>>(emptyList())
        private set

    var bookmarksCount by mutableStateOf(0)
        private set

    var sections by mutableStateOf<List<ArticleTag>>(emptyList())
        private set

    fun loadData(showProgress: Boolean = true) {
        // The retry lambda calls loadData() with its default argument, so a retry always shows
        // progress even when the first call passed false.
        val exceptionHandler = defaultApiExceptionHandler { loadData() }

        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            if (showProgress) showProgress()
            // All three requests start at once. Awaiting them in sequence only orders the state
            // assignments. A failure in any of them fails this launch and reaches
            // exceptionHandler, so showContent is then skipped.
            val sectionsDef = async(Dispatchers.IO) { articlesRepository.getMoreArticlesSections() }
            val articlesDef = async(Dispatchers.IO) { articlesRepository.getLatestArticles() }
            val bookmarksDef = async(Dispatchers.IO) { articlesRepository.getBookmarkedArticlesIds() }

            sections = sectionsDef.await()
            bookmarksCount = bookmarksDef.await().size

            articles = articlesDef.await()
            // For example, with 10 articles the screen shows 3 until the user asks for more.
            displayedArticles = articles.take(3)
            // With 7 articles of which 2 were read, the percentage is 2 / 7 * 100 = 28.57, which
            // rounds to 29.
            val numberOfArticlesRead = articles.count { it.wasRead }
            // An empty list would divide by zero and rounding NaN throws
            val articleReadPercentage =
                if (articles.isEmpty()) 0 else ((numberOfArticlesRead.toFloat() / articles.size) * 100).roundToInt()
            tracking.trackSocialScreenView(numberOfArticlesRead, articleReadPercentage)
            showContent()
        }
    }

    fun updateBookmarksCount() {
        // A failure here reloads the whole screen through loadData rather than retrying only the
        // count.
        val exceptionHandler = defaultApiExceptionHandler { loadData() }
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            bookmarksCount = withContext(Dispatchers.IO) {
                articlesRepository.getBookmarkedArticlesIds()
            }.size
        }
    }

    fun onCommunityClicked() {
        tracking.trackCommunityClicked(EventOrigin.page("Social"))
        // If registering the visit fails, the handler still opens the community, so the failed
        // request does not block navigation.
        val exceptionHandler = localizedExceptionHandler { sendEvent(CommunityRequested) }
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val communityVisitResponse = withContext(Dispatchers.IO) {
                challengesRepository.registerCommunityVisit()
            }
            // With no gratification in the response, the community opens at once. Otherwise,
            // opening waits for the delayed launch below.
            gratificationResolver.resolveResponse(
                communityVisitResponse,
                doIfNoGratification = { sendEvent(CommunityRequested) },
            ) {
                // Open the community a few seconds after the gratification is shown
                viewModelScope.launch(Dispatchers.Main) {
                    // This coroutine belongs to viewModelScope. If the view model is cleared
                    // during the 3000 ms wait, it is cancelled and the community never opens.
                    withContext(Dispatchers.Default) {
                        delay(3000)
                    }
                    sendEvent(CommunityRequested)
                }
            }
        }
    }

    fun onGetStartedChallengeClicked() {
        sendEvent(GetStartedChallengeRequested)
    }

    fun onLoadMoreClicked() {
        tracking.trackReadMoreArticlesClicked(EventOrigin.page("Social"))
        // The button is hidden because the full list is now shown. Nothing in this class sets it
        // back to true.
        showLoadMoreButton = false
        displayedArticles = articles
    }

    fun onSectionClicked(section: ArticleTag) {
        tracking.trackArticleCategoryClicked(section.name, EventOrigin.page("More"))
        // Sections without a url open a filtered article list built from the section's params.
        // Sections with a url open that article directly.
        if (section.url == null) {
            requestFilteredArticlesWithSection(section)
        } else {
            val sectionClick = EventOrigin.button("Social tab article section")
            sendEvent(ArticleRequested(section.url, sectionClick))
        }
    }

    private fun requestFilteredArticlesWithSection(section: ArticleTag) {
        sendEvent(
            FilteredArticlesRequested(
                title = section.name,
                params = section.params,
                origin = EventOrigin.button("Social tab section")
            )
        )
    }

    fun onArticleClicked(article: ArticleItem) {
        tracking.trackArticleClicked(article.articleUrl, article.position, EventOrigin.page("More"))
        sendEvent(ArticleItemClicked(article))
    }

    fun onMoreTabTappedAgain() {
        // Uses uiEventFlow rather than sendEvent. Being a StateFlow, it keeps only the latest
        // value for the collecting UI.
        uiEventMutableFlow.value = NavigationTabTappedAgain(3)
    }

    /**
     * Opens details for the LOG_FOOD_5X_IN_A_ROW challenge, tagged with this tab's button origin.
     */
    fun on5DaysLoggingChallengeClicked() {
        sendEvent(
            ChallengeDetailsRequested(
                ChallengeName.LOG_FOOD_5X_IN_A_ROW,
                EventOrigin.button("5 days food logging challenge @ More tab")
            )
        )
    }
}
