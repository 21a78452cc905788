/*
 * Renders the initial state of a recipe search screen before any query: a scrollable list with a
 * popular filters section followed by a latest searches section. InitialStateScrollableContent
 * holds no state of its own; the caller supplies the LazyListState, both data lists and the tap
 * callbacks, which are passed unchanged to the two section composables. Each Filters group becomes
 * one tappable row whose label joins its filters' values, and a tap reports the whole group back.
 * The remaining composables are previews fed with a fixed sample list.
 */
package se.ixdazo.viktklubb.features.search.recipes.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Title20
import se.ixdazo.viktklubb.core.compose.components.searchresults.LatestFoodSearchUiModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.LatestSearchResultComposable
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters

/**
 * Sample filter groups for the previews below; each Filters entry becomes one row in
 * PopularFiltersSection.
 */
internal val popularFiltersMock = listOf(
    Filters(listOf(Filter("", "Christmas"), Filter("", "Dinner"), Filter("", "Under 400 kcal"))),
    Filters(listOf(Filter("", "Quick"), Filter("", "Snack"), Filter("", "Under 300 kcal"))),
    Filters(listOf(Filter("", "Dinner"), Filter("", "Under 500 kcal")))
)

/**
 * Both callbacks default to no-ops, so callers that only display content can omit them.
 */
@Composable
fun InitialStateScrollableContent(
    lazyListState: LazyListState,
    popularFilters: List<Filters>,
    onPopularFiltersTapped: (Filters) -> Unit = { },
    latestSearches: List<LatestFoodSearchUiModel>,
    onLatestSearchTapped: (LatestFoodSearchUiModel) -> Unit = { }
) {
    LazyColumn(
        modifier = Modifier.padding(Spacing.large),
        state = lazyListState
    ) {
        // Both sections sit in a single lazy item, so they are composed together and scroll as one
        // block through the shared lazyListState.
        item {
            Column {
                PopularFiltersSection(popularFilters, onPopularFiltersTapped)
                LatestSearchesSection(latestSearches, onLatestSearchTapped)
            }
        }
    }
}

@Composable
internal fun PopularFiltersSection(
    popularFilters: List<Filters>,
    onFiltersTapped: (Filters) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title20(stringResource(R.string.label_popular_filters))
        SmallSpacingBox()
        // Read once here because the joinToString lambda is not composable, so stringResource
        // cannot be called inside it and context.getString is used instead.
        val context = LocalContext.current
        // A divider is drawn only before rows after the first, so rows are separated without a
        // leading line; an empty list leaves just the title and spacer.
        popularFilters.forEachIndexed { index, filters ->
            if (index > 0) SubtleDivider()
            // Label example: the group Dinner, Under 500 kcal becomes "Dinner/ " followed by the
            // templated text if the second filter passes isMaxKcalFilter, otherwise "Dinner/ Under
            // 500 kcal"; the separator has a space only after the slash.
            PopularFiltersRow(
                text = filters.allFilters.joinToString("/ ") {
                    // Filters for which isMaxKcalFilter returns true get their value inserted into
                    // the less-than template; all others show their raw value.
                    if (it.isMaxKcalFilter()) {
                        context.getString(
                            R.string.template_filter_less_than,
                            it.value
                        )
                    } else {
                        it.value
                    }
                },
                onTapped = {
                    onFiltersTapped(filters)
                }
            )
        }
    }
}

@Composable
private fun LatestSearchesSection(
    searches: List<LatestFoodSearchUiModel>,
    onLatestSearchTapped: (LatestFoodSearchUiModel) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title20(stringResource(R.string.label_latest_searches))

        SmallSpacingBox()

        // Same divider rule as the popular filters; each tap passes the tapped model itself back
        // to the caller.
        searches.forEachIndexed { index, latestSearch ->
            if (index > 0) SubtleDivider()
            LatestSearchResultComposable(
                latestSearch,
                onSearchResultTapped = {
                    onLatestSearchTapped(latestSearch)
                }
            )
        }
    }
}

@Composable
private fun PopularFiltersRow(
    text: String,
    onTapped: () -> Unit
) {
    // The clickable modifier makes the whole 48 dp row the tap target, not just the text or the
    // icons.
    Row(
        modifier = Modifier
            .height(Dimens.size48)
            .clickable { onTapped() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_black_24dp),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size24),
            tint = Colors.textPrimary()
        )
        SmallSpacingBox()
        Text(
            text = text,
            style = ThemeTextStyle.Text16Medium(),
        )
        // Takes all leftover width in the row, pushing the arrow icon to the trailing edge
        // whatever the label length.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_navigation_arow_right_24dp),
            contentDescription = "Button icon",
            modifier = Modifier.size(24.dp),
            tint = Colors.actionIconDefault()
        )
    }
}

@LightModeNightModePreviews
@Composable
private fun NoResultsPlaceholderPreview() {
    ShipTheme(darkTheme = false) {
        // Passes an empty latest searches list, so that section renders only its title and spacer
        // below the sample filters.
        InitialStateScrollableContent(
            lazyListState = rememberLazyListState(),
            popularFilters = popularFiltersMock,
            latestSearches = emptyList()
        )
    }
}

@LightModeNightModePreviews
@Composable
private fun NoResultsPlaceholderCompactPreview() {
    ShipTheme(darkTheme = false) {
        InitialStateScrollableContent(
            lazyListState = rememberLazyListState(),
            popularFilters = popularFiltersMock,
            latestSearches = emptyList()
        )
    }
}

@LightModeNightModePreviews
@Composable
private fun PopularFiltersPreview() {
    ShipTheme(darkTheme = false) {
        // Previews the filters section on its own with a no-op tap handler.
        PopularFiltersSection(
            popularFilters = popularFiltersMock,
            onFiltersTapped = { }
        )
    }
}
