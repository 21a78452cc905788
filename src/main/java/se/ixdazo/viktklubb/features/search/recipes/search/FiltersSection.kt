/*
 * Renders the filter bar of the recipe search screen. When filters are active, it shows a
 * horizontally scrolling lazy row of clickable filter chips, with a button before them whose label
 * is the number of filters. When there are none, it shows one button inviting the user to add
 * filters. Both buttons report taps through onChangeFiltersClicked, while a tap on a chip passes
 * that chip's model to onFilterClicked.
 */
package se.ixdazo.viktklubb.features.search.recipes.search

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.ClickableFilter
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SecondaryButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox

/**
 * Analytics origin identifying the filters button of the recipe search screen.
 */
val RecipeFiltersButtonOrigin = EventOrigin.button("Filters @ Recipes search")

@Composable
fun FiltersBar(
    filters: List<ClickableFilterUiModel>,
    onFilterClicked: (ClickableFilterUiModel) -> Unit,
    filtersButtonEnabled: Boolean = true,
    onChangeFiltersClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (filters.isNotEmpty()) {
            LazyRow {
                itemsIndexed(
                    items = filters,
                    key = { _, filter -> filter.id },
                ) { index, filter ->
                    // Ahead of the first filter, the button shows how many filters are active
                    if (index == 0) {
                        LargeSpacingBox()
                        // The button belongs to whichever item sits at index 0, so it scrolls with
                        // the chips; with three filters its label is "3". It ignores
                        // filtersButtonEnabled and stays enabled.
                        FilterButton(onChangeFiltersClicked, filters.size.toString())
                        SmallSpacingBox()
                    }
                    Row(
                        modifier = Modifier.animateItem(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        ClickableFilter(
                            title = filter.displayedName,
                            onClick = { onFilterClicked(filter) },
                            leadingIconResId = filter.leadingIconResId
                        )
                        SmallSpacingBox()
                    }
                }
            }
        } else {
            // Empty state: the only branch where filtersButtonEnabled takes effect, and
            // animateContentSize smooths size changes of this row.
            Row(
                modifier = Modifier.animateContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                LargeSpacingBox()
                FilterButton(
                    onClick = onChangeFiltersClicked,
                    label = stringResource(id = R.string.button_title_add_filters),
                    enabled = filtersButtonEnabled
                )
            }
        }
    }
}

@Composable
private fun FilterButton(
    onClick: () -> Unit,
    label: String,
    enabled: Boolean = true,
) {
    // Both filter buttons go through this wrapper, so they always carry the same filters icon.
    SecondaryButton(
        onClick = onClick,
        title = label,
        iconResId = R.drawable.ic_filters_16dp,
        enabled = enabled,
    )
}
