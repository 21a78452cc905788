/*
 * Shows the user's bookmarked articles in a Compose screen backed by a Koin-provided view model.
 * The activity is launched with an event origin extra, which every resume reads to track a screen
 * view before reloading data. Article taps go to the view model and come back as events that open
 * the article screen. The view model's view state picks between a progress indicator, the article
 * list with pull-to-refresh, and an error panel, while ArticlesContent only draws what it is given
 * and forwards taps and swipes through callbacks.
 */
package se.ixdazo.viktklubb.features.articles

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.features.error.ErrorInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.articles.article.ArticleCell
import se.ixdazo.viktklubb.model.ArticleItem

class BookmarkedArticlesActivity : BaseComponentActivity() {

    /**
     * Resolved lazily by Koin on first access, and shared by the event collectors, the composable
     * and the lifecycle callbacks.
     */
    val viewModel by viewModel<BookmarkedArticlesViewModel>()

    companion object {
        // Stores the origin under the same key that onResume reads back, so both strings must stay
        // identical.
        fun start(activity: Activity, origin: EventOrigin) {
            val intent = Intent(activity, BookmarkedArticlesActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEventsObserver()
        setContent {
            BookmarkedArticlesView()
        }
    }

    override fun onResume() {
        super.onResume()
        // The !! makes this throw if the activity was started without the origin extra, which
        // start always adds. Data is loaded again on every resume, not only on first creation.
        viewModel.trackScreenView(intent.getParcelableExtra("com.oblera.ship_event_origin")!!)
        viewModel.loadData()
    }

    /**
     * Hook from the base activity, used here to fetch the data again once health data consent is
     * given.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    private fun setupEventsObserver() {
        runSpecialApiErrorsCollector(viewModel)
        runEventsCollector(viewModel) {
            // Only ArticleItemClicked is handled, so any other event type, or a null from
            // getContentIfNotHandled, does nothing.
            when (val event = it.getContentIfNotHandled()) {
                is ArticleItemClicked -> ArticleActivity.start(this, event.article.articleUrl)
            }
        }
    }

    @Composable
    private fun BookmarkedArticlesView() {
        TransparentViewRoot {
            val isRefreshing = viewModel.isRefreshing.collectAsState()
            // The state's value is read on each recomposition, so a new view state from the view
            // model redraws this branch.
            val viewState = viewModel.viewStateFlow.collectAsState().value
            // Any state other than Progress, Content or Error falls to the empty else branch and
            // draws nothing.
            when (viewState) {
                is ViewState.Progress -> ProgressIndicator()
                is ViewState.Content -> {
                    // The list and image height come from view model properties, not from the
                    // Content state itself.
                    ArticlesContent(
                        articles = viewModel.articles,
                        imagesHeight = viewModel.imagesHeight,
                        onArticleClicked = { viewModel.onArticleClicked(it) },
                        isRefreshing = isRefreshing.value,
                        onNavigationActionClicked = viewModel.onNavigationUpClicked,
                        refreshData = { viewModel.refreshData() }
                    )
                }
                is ViewState.Error -> ErrorInfo(
                    exception = viewState.exception,
                    onActionClicked = viewState.onErrorActionClicked,
                    screenName = javaClass.simpleName
                )
                else -> {
                }
            }
        }
    }
}

@Composable
internal fun ArticlesContent(
    articles: List<ArticleItem>,
    imagesHeight: Int,
    onArticleClicked: (ArticleItem) -> Unit,
    isRefreshing: Boolean,
    onNavigationActionClicked: () -> Unit,
    refreshData: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopNavBar(
            stringResource(R.string.label_bookmarked_articles),
            onNavigationClicked = onNavigationActionClicked
        )

        // The indicator shows while the view model reports isRefreshing as true, and a pull
        // gesture calls refreshData.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing),
            onRefresh = refreshData,
            indicator = { state, trigger ->
                SwipeRefreshIndicator(state, trigger)
            },
        ) {
            LazyColumn(
                modifier = Modifier.padding(
                    start = Spacing.large,
                    end = Spacing.large,
                )
            ) {
                // The divider is left off the last cell. With three articles lastIndex is 2, so
                // only indexes 0 and 1 get a divider, and an empty list draws no cells.
                itemsIndexed(articles) { index, article ->
                    ArticleCell(
                        onArticleClicked = { onArticleClicked(article) },
                        imageHeight = imagesHeight,
                        imageUrl = article.imageUrl,
                        title = article.title,
                        descriptionText = article.text,
                        showBottomDivider = index < articles.lastIndex,
                    )
                }
            }
        }
    }
}
