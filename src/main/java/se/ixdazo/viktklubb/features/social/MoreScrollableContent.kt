/*
 * Builds the scrollable body under a collapsing header: a horizontal row of section buttons, led
 * by a bookmark-count button when there are bookmarks, then a vertical list of article cells with
 * an optional load-more button after the last one. CollapsingHeaderScrollable gets the nested
 * scroll connection and header state, and the article list attaches that same connection, so
 * scrolling the articles drives the header. Every user action goes back to the caller through a
 * callback, and the function keeps no state besides the list state the caller passes in.
 */
package se.ixdazo.viktklubb.features.social

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LabeledButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.NavigationButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderScrollable
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.LazyColumnHeaderState
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.articles.article.ArticleCell
import se.ixdazo.viktklubb.features.food.ArticleTag
import se.ixdazo.viktklubb.model.ArticleItem

/**
 * The caller owns headerState and articlesListState. The defaults let bookmarks, articles and
 * sections be left out, which gives an empty row and an empty list.
 */
@Composable
fun MoreScrollableContent(
    nestedScroll: NestedScrollConnection,
    headerState: LazyColumnHeaderState,
    bookmarksCount: Int = 0,
    onBookmarkedArticlesClicked: () -> Unit = {},
    articles: List<ArticleItem> = emptyList(),
    articlesListState: LazyListState,
    onArticleClicked: (ArticleItem) -> Unit = {},
    sections: List<ArticleTag> = emptyList(),
    onSectionClicked: (ArticleTag) -> Unit = {},
    showLoadMoreButton: Boolean,
    onLoadMoreClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding the scrollable by the bottom navigation height lets the last content scroll clear of
    // a strip that tall at the bottom.
    val bottomHeight = dimensionResource(R.dimen.bottom_navigation_height)

    CollapsingHeaderScrollable(
        nestedScroll,
        headerState,
        PaddingValues(bottom = bottomHeight),
        modifier
    ) {

        LazyRow(
            content = {
                itemsIndexed(sections) { itemIndex, item ->
                    if (itemIndex == 0) {
                        LargeSpacingBox()
                        if (bookmarksCount > 0) {
                            NavigationButton(
                                bookmarksCount.toString(),
                                onClick = onBookmarkedArticlesClicked,
                                iconResId = R.drawable.ic_bookmark_16dp
                            )
                            SmallSpacingBox()
                        }
                    }
                    NavigationButton(item.name, onClick = {
                        onSectionClicked(item)
                    })
                    // With 3 sections, indices 0 and 1 get a small gap and index 2 gets a large
                    // one. Because itemIndex never exceeds size - 1, the else branch runs exactly
                    // for the last item.
                    if (itemIndex < sections.size - 1) {
                        SmallSpacingBox()
                    } else if (itemIndex == sections.size - 1) {
                        LargeSpacingBox()
                    }
                }
            })
        LargeSpacingBox()

        // The same large spacing is applied as both start and end padding of the article list.
        val endPadding = Spacing.large

        // Each cell draws a bottom divider except the last, so no divider sits above the load-more
        // button or the list's end.
        LazyColumn(
            content = {
                itemsIndexed(articles) { itemIndex, item ->
                    ArticleCell(
                        imageHeight = item.imageHeight,
                        imageUrl = item.imageUrl,
                        title = item.title,
                        descriptionText = item.text,
                        showBottomDivider = itemIndex < articles.lastIndex,
                        onArticleClicked = { onArticleClicked(item) }
                    )
                    // The button is part of the last article's item rather than its own list item,
                    // so it cannot show when articles is empty. With 5 articles it follows index
                    // 4.
                    if (showLoadMoreButton && itemIndex == articles.size - 1) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = Spacing.large),
                            contentAlignment = Alignment.Center
                        ) {
                            LabeledButton(
                                stringResource(R.string.label_articles_read_more_header),
                                stringResource(R.string.button_title_articles_read_more),
                                onClick = onLoadMoreClicked
                            )
                        }
                    }
                }
            },
            state = articlesListState,
            modifier = Modifier
                .nestedScroll(nestedScroll)
                .padding(start = endPadding, end = endPadding)
        )
    }
}
