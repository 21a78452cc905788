package se.ixdazo.viktklubb.features.articles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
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

/**
 * Bookmarked-articles screen: a fixed top bar above a pull-to-refresh list. Scrolling and refresh
 * apply only to the list.
 */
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
            onNavigationActionClicked = onNavigationActionClicked
        )

        // The indicator follows isRefreshing on every recomposition, so the caller must set it
        // back to false once refreshData finishes, or the spinner keeps showing.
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
                // Every cell except the last gets a divider. With three articles, cells 0 and 1
                // show one and cell 2 doesn't; a single article shows none.
                itemsIndexed(articles) { index, article ->
                    ArticleCell(
                        onClick = { onArticleClicked(article) },
                        imagesHeight = imagesHeight,
                        imageUrl = article.imageUrl,
                        title = article.title,
                        body = article.text,
                        dividerVisible = index < articles.lastIndex,
                    )
                }
            }
        }
    }
}
