/*
 * Shows a titled, swipe-to-refresh list of articles whose query parameters, title and analytics
 * origin arrive as intent extras written by the companion's start function. onCreate hands these
 * extras to the view model, starts the event collectors, sets the Compose content and then asks
 * the view model to load. The screen reads the view model's view state flow and switches between a
 * progress indicator, the article list and an error view. Tapping an article goes through the view
 * model, which emits an event that this activity turns into an ArticleActivity launch.
 */
package se.ixdazo.viktklubb.features.articles

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toArrayList
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.model.QueryParam
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.articles.article.ArticleCell
import se.ixdazo.viktklubb.model.ArticleItem

class FilteredArticlesActivity : BaseComponentActivity() {

    /**
     * Resolved lazily through Koin on first access, so the same view model instance serves
     * onCreate, the collectors and the composables.
     */
    val viewModel by viewModel<FilteredArticlesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three extras are required: start always puts them, and if one is absent the not-null
        // assertion throws before any view is built.
        val title = intent.getStringExtra(TITLE_PARAM)!!
        val articleRequests = intent.getParcelableArrayListExtra<QueryParam>(
            EXTRA_QUERY_PARAMS
        )!!
        val eventOrigin =
            intent.getParcelableExtra<EventOrigin>(EXTRA_EVENT_ORIGIN)!!
        // Must run before setContent and loadData, because the content composable reads
        // viewModel.title and the load presumably depends on the query parameters given here.
        viewModel.setInitialData(title, articleRequests, eventOrigin)

        // Collectors are attached before loading begins, so an event or special API error emitted
        // by the first load has a collector waiting for it.
        setupEventsObserver()

        setContent {
            FilteredArticlesView()
        }

        // Called after setContent, so the first frame shows whatever the view state flow currently
        // holds until the load updates it.
        viewModel.loadData()
    }

    /**
     * After health data consent is granted, the data is loaded again through the same path as the
     * first load.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    private fun setupEventsObserver() {
        runSpecialApiErrorsCollector(viewModel)
        // getContentIfNotHandled hands each event's content out only once, so a repeated delivery
        // does not open a second ArticleActivity; event types other than ArticleItemClicked fall
        // through the when and are ignored.
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is ArticleItemClicked -> ArticleActivity.start(
                    this@FilteredArticlesActivity,
                    content.article.articleUrl
                )
            }
        }
    }

    @Composable
    private fun FilteredArticlesView() {
        TransparentViewRoot {
            val isRefreshing by viewModel.isRefreshing.collectAsState()
            // Crossfade animates between the composables whenever the collected view state object
            // changes, for example from Progress to Content when loading finishes.
            Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value) {
                when (it) {
                    is ViewState.Progress ->
                        ProgressIndicator()
                    is ViewState.Content ->
                        ArticlesContent(
                            title = viewModel.title,
                            articlesList = viewModel.articles,
                            onArticleClicked = { article -> viewModel.onArticleClicked(article) },
                            isRefreshing = isRefreshing,
                            onNavigationActionClicked = viewModel.onNavigationUpClicked,
                            refreshData = { viewModel.refreshData() })

                    is ViewState.Error ->
                        ErrorInfo(
                            exception = it.exception,
                            onActionClicked = it.onErrorActionClicked,
                            screenName = javaClass.simpleName
                        )

                    else -> Unit
                }
            }
        }
    }

    companion object {
        private const val TITLE_PARAM: String = "com.oblera.ship_title"
        private const val EXTRA_QUERY_PARAMS: String = "com.oblera.ship_query_params"
        private const val EXTRA_EVENT_ORIGIN: String = "com.oblera.ship_event_origin"

        /**
         * Converts params to an ArrayList, because a parcelable list extra must be an ArrayList;
         * onCreate reads it back with getParcelableArrayListExtra.
         */
        fun start(
            activity: Activity,
            title: String,
            params: List<QueryParam>,
            origin: EventOrigin
        ) {
            activity.startActivity(
                Intent(activity, FilteredArticlesActivity::class.java)
                    .putExtra(TITLE_PARAM, title)
                    .putExtra(EXTRA_QUERY_PARAMS, params.toArrayList())
                    .putExtra(EXTRA_EVENT_ORIGIN, origin)
            )
        }
    }
}

/**
 * Stateless list UI: every value and callback comes from its caller, so refreshing and click
 * handling stay in the view model.
 */
@Composable
private fun ArticlesContent(
    title: String,
    articlesList: List<ArticleItem>,
    onArticleClicked: (ArticleItem) -> Unit,
    isRefreshing: Boolean,
    onNavigationActionClicked: () -> Unit,
    refreshData: () -> Unit
) {

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TopNavBar(title = title, onNavigationClicked = onNavigationActionClicked)
        // The state is rebuilt from isRefreshing on each recomposition, so the spinner follows the
        // view model's refreshing flow rather than tracking its own state.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = isRefreshing)
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = refreshData,
            indicator = { state, trigger ->
                SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger)
            }
        ) {

            LazyColumn(
                modifier = Modifier.padding(
                    start = Spacing.large,
                    end = Spacing.large
                )
            ) {

                // Each row decides its divider from its index, e.g. with three articles lastIndex
                // is 2, so rows 0 and 1 get a divider and row 2 does not.
                itemsIndexed(articlesList) { index, article ->
                    ArticleCell(
                        onArticleClicked = remember(onArticleClicked, article) {
                            {
                                onArticleClicked(article)
                            }
                        },
                        imageHeight = article.imageHeight,
                        imageUrl = article.imageUrl,
                        title = article.title,
                        descriptionText = article.text,
                        // No separator below the last article
                        showBottomDivider = index < articlesList.lastIndex
                    )
                }

            }
        }
    }

}
