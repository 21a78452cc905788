package se.ixdazo.viktklubb.features.articles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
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

/**
 * Shows the top bar above a pull-to-refresh article list. The caller owns the refreshing flag, and
 * refreshData is expected to bring it back to false later.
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
        TopNavBar(title = title, onNavigationActionClicked = onNavigationActionClicked)
        // The state follows the isRefreshing value the caller passes in, so the spinner stays up
        // only while the caller reports a refresh in progress.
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

                // Each onClick is remembered per callback and article, so the same lambda is
                // reused across recompositions and only changes when one of those keys changes.
                itemsIndexed(articlesList) { index, article ->
                    ArticleCell(
                        onClick = remember(onArticleClicked, article) {
                            {
                                onArticleClicked(article)
                            }
                        },
                        imageHeight = article.imageHeight,
                        imageUrl = article.imageUrl,
                        title = article.title,
                        content = article.text,
                        // No separator below the last article
                        showSeparator = index < articlesList.lastIndex
                    )
                }

            }
        }
    }

}
