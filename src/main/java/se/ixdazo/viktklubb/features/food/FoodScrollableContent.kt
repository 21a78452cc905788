/*
 * Builds the food screen's scrollable body. It shows an optional horizontal row of recipe tips,
 * then an articles heading with a bookmark-count button and tag buttons, then a vertical list of
 * article cells. FoodScrollableContent holds no state of its own. It passes the caller's header
 * and list states into a collapsing-header lazy column and sends every click back through the
 * lambdas it receives. Each private section renders as a single lazy item, while each article gets
 * its own lazy item.
 */
package se.ixdazo.viktklubb.features.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.NavigationButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.Title20WithButton
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderLazyColumn
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.LazyColumnHeaderState
import se.ixdazo.viktklubb.core.compose.components.searchresults.CompactRecipeCard
import se.ixdazo.viktklubb.core.compose.components.searchresults.CompactRecipeCardUIModel
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.articles.article.ArticleCell
import se.ixdazo.viktklubb.model.ArticleItem

/**
 * Only recipesTips, onRecipeTipClicked, articlesListState and headerState must be supplied. The
 * other parameters default to empty lists, zero or no-op lambdas, so with defaults only the
 * articles heading and any recipe tips render.
 */
@Composable
fun FoodScrollableContent(
    recipesTips: List<CompactRecipeCardUIModel>,
    articles: List<ArticleItem> = listOf(),
    bookmarksCount: Int = 0,
    tags: List<ArticleTag> = listOf(),
    onTagClicked: (ArticleTag) -> Unit = {},
    onBookmarkedArticlesClicked: () -> Unit = {},
    onRecipeTipClicked: (CompactRecipeCardUIModel) -> Unit,
    onSeeAllRecipesClicked: () -> Unit = {},
    onArticleClicked: ((ArticleItem) -> Unit) = {},
    articlesListState: LazyListState,
    headerState: LazyColumnHeaderState,
    modifier: Modifier = Modifier,
) {
    // The bottom content padding uses the bottom navigation height dimension, which adds that much
    // empty space after the last article.
    CollapsingHeaderLazyColumn(
        headerState = headerState,
        listState = articlesListState,
        contentPadding = PaddingValues(
            bottom = dimensionResource(id = R.dimen.bottom_navigation_height),
        ),
        modifier = modifier,
    ) {
        // recipes
        if (recipesTips.isNotEmpty()) {
            // The whole recipe section is one lazy item. It is skipped entirely when the list is
            // empty, so its heading and "see all" button disappear too.
            item {
                RecipeTipsSection(
                    recipesTips,
                    onRecipeClicked = onRecipeTipClicked,
                    onSeeAllRecipesClicked = onSeeAllRecipesClicked,
                )
            }
        }

        // articles
        item {
            // This heading item is always emitted, even when both articles and tags are empty.
            ArticlesTitleSection(
                bookmarksCount = bookmarksCount,
                tags = tags,
                onTagClicked = onTagClicked,
                onBookmarkedArticlesClicked = onBookmarkedArticlesClicked,
                modifier = Modifier.padding(bottom = Spacing.large)
            )
        }

        // The divider is off only for the last article. With three articles, lastIndex is 2, so
        // indexes 0 and 1 get a divider and index 2 does not.
        itemsIndexed(articles) { index, article ->
            ArticleCell(
                onArticleClicked = { onArticleClicked(article) },
                imageHeight = article.imageHeight,
                imageUrl = article.imageUrl,
                title = article.title,
                descriptionText = article.text,
                showBottomDivider = index < articles.lastIndex,
                modifier = Modifier.padding(start = Spacing.large, end = Spacing.large)
            )
        }
    }
}

@Composable
private fun ArticlesTitleSection(
    bookmarksCount: Int,
    tags: List<ArticleTag>,
    onTagClicked: (ArticleTag) -> Unit,
    onBookmarkedArticlesClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The modifier from the caller carries the bottom spacing that separates this heading from the
    // first article.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        UnderlinedTitle20(
            text = stringResource(id = R.string.label_food_articles_title),
            modifier = Modifier.padding(
                start = Spacing.large,
                top = Spacing.XXL,
                end = Spacing.large,
            ),
        )

        LargeSpacingBox()

        LazyRow(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The bookmark button is drawn inside the first tag's item, so it appears only when
            // tags has at least one entry.
            itemsIndexed(tags) { index, tag ->
                if (index == 0) {
                    // Leading large gap so the first button lines up with the large start padding
                    // used by the heading.
                    LargeSpacingBox()
                    // A count of zero or less hides the bookmark button. In that case the first
                    // tag follows the leading gap directly.
                    if (bookmarksCount > 0) {
                        NavigationButton(
                            title = "$bookmarksCount",
                            onClick = onBookmarkedArticlesClicked,
                            iconResId = R.drawable.ic_bookmark_16dp,
                        )
                        SmallSpacingBox()
                    }
                }

                NavigationButton(
                    title = tag.name,
                    onClick = { onTagClicked(tag) },
                )

                // Tags are separated by small gaps, and the last one gets a large trailing gap.
                // With a single tag, index 0 gets both the leading and the trailing large gap.
                if (index < tags.size - 1) {
                    SmallSpacingBox()
                } else {
                    LargeSpacingBox()
                }
            }
        }
    }
}

/**
 * Renders a heading with a "see all" button above a horizontal row of compact recipe cards. Each
 * card reports its own model through onRecipeClicked.
 */
@Composable
private fun RecipeTipsSection(
    recipes: List<CompactRecipeCardUIModel>,
    onRecipeClicked: (CompactRecipeCardUIModel) -> Unit = {},
    onSeeAllRecipesClicked: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
    ) {
        // Bottom padding here spaces the heading from the card row, because the row itself has no
        // vertical padding.
        Title20WithButton(
            headlineText = stringResource(id = R.string.label_recipe_tips),
            buttonTitle = stringResource(id = R.string.label_see_all),
            onButtonClicked = onSeeAllRecipesClicked,
            modifier = Modifier.padding(
                start = Spacing.large,
                end = Spacing.large,
                bottom = Spacing.large,
            ),
        )

        // Uses the same spacing scheme as the tag row: large gaps at both ends, small gaps between
        // cards.
        LazyRow {
            itemsIndexed(recipes) { index, recipe ->
                if (index == 0) {
                    LargeSpacingBox()
                }

                CompactRecipeCard(
                    model = recipe,
                    onClicked = { onRecipeClicked(recipe) },
                )

                // With three recipes, indexes 0 and 1 are followed by a small gap, and index 2 by
                // the large trailing gap.
                if (index < recipes.size - 1) {
                    SmallSpacingBox()
                } else {
                    LargeSpacingBox()
                }
            }
        }
    }
}
