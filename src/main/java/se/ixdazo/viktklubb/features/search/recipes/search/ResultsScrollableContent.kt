/*
 * Shows recipe search results as a scrollable list headed by a counter text, and reports each tap
 * with the tapped recipe's position. The caller owns the list state, so the scroll position
 * survives outside this composable. Nothing is drawn when there are no results.
 */
package se.ixdazo.viktklubb.features.search.recipes.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultComposable
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultUIModel
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun ResultsScrollableContent(
    lazyListState: LazyListState,
    searchResults: List<FoodSearchResultUIModel.Recipe> = emptyList(),
    resultsCounterText: String,
    onRecipeSearchResultClicked: (Int, FoodSearchResultUIModel.Recipe) -> Unit = { _, _ -> },
    modifier: Modifier = Modifier,
) {
    // With an empty list no LazyColumn is composed, so the counter text is hidden too and
    // lazyListState is attached to no list.
    if (searchResults.isNotEmpty()) {
        LazyColumn(
            state = lazyListState,
            modifier = modifier.padding(
                start = Spacing.large,
                top = Spacing.small,
                end = Spacing.large,
                bottom = Spacing.large,
            ),
        ) {
            // The header is one lazy item at position 0, so in lazyListState the recipe at index i
            // sits at position i + 1.
            item {
                Text(
                    text = resultsCounterText,
                    style = ThemeTextStyle.Text16Medium(),
                )
                LargeSpacingBox()
            }

            // The index passed on counts recipes only, so the first recipe reports 0.
            itemsIndexed(searchResults) { index, searchResult ->
                FoodSearchResultComposable(
                    searchResult = searchResult,
                    onSearchResultTapped = {
                        onRecipeSearchResultClicked(
                            index,
                            searchResult,
                        )
                    },
                )

                // Divider between results, not after the last one
                if (index < searchResults.size - 1) {
                    // For three results, dividers follow indices 0 and 1 only.
                    SubtleDivider()
                }
            }
        }
    }
}
