package se.ixdazo.viktklubb.features.search.recipes.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.SearchField
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeader
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderNestedScrollConnection
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.LazyColumnHeaderState

const val RECIPES_SEARCH_CONTENT_ID_INITIAL = "initial"

const val RECIPES_SEARCH_CONTENT_ID_NO_RESULTS = "no results"

private val CollapsingHeaderCollapsedHeight = 0.dp

@Composable
internal fun RecipesSearchContent(
    state: LazyListState,
    headerState: LazyColumnHeaderState,
    collapsingContent: @Composable (BoxScope.() -> Unit),
    scrollableContent: @Composable ColumnScope.() -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // Scrolling the content drops focus from the search field
    val connection = CollapsingHeaderNestedScrollConnection(
        state = headerState,
        lazyListState = state,
        onScrollStarted = { focusManager.clearFocus() }
    )

    // The same connection goes to the header and the scrollable content, so both follow one scroll
    // state.
    CollapsingHeader(
        scrollConnection = connection,
        collapsingContent = collapsingContent,
        scrollableContent = {
            RecipesSearchScrollableContent(
                headerState = headerState,
                scrollConnection = connection,
                scrollableContent = scrollableContent,
            )
        }
    )
}

@Composable
internal fun RecipesSearchNoResultsContent(
    searchQuery: TextFieldValue,
    onQueryChanged: (TextFieldValue) -> Unit,
    onNavigationClicked: () -> Unit,
    filters: List<ClickableFilterUiModel>,
    onFilterClicked: (ClickableFilterUiModel) -> Unit,
    onChangeFiltersClicked: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Focus is requested here, so the search field takes focus as soon as the no-results
        // screen appears.
        RecipesSearchNavBar(searchQuery, onNavigationClicked, onQueryChanged, requestFocus = true)

        SmallSpacingBox()

        FiltersBar(
            filters = filters,
            onChangeFiltersClicked = onChangeFiltersClicked,
            onFilterClicked = onFilterClicked
        )

        NoResultsContent()
    }
}

/**
 * With the defaults the bar shows an empty query, ignores clicks and edits, and does not take
 * focus.
 */
@Composable
fun RecipesSearchNavBar(
    searchQuery: TextFieldValue = TextFieldValue(""),
    onNavigationClicked: () -> Unit = {},
    onQueryChanged: (TextFieldValue) -> Unit = {},
    requestFocus: Boolean = false,
) {
    // Remembered so the requester attached to the field stays the same one across recompositions.
    val focus = remember { FocusRequester() }

    // The constant key makes this run once when the nav bar enters composition, so later changes
    // to requestFocus never move focus. It runs after composition, once the requester is attached
    // to the field below.
    LaunchedEffect(1) {
        if (requestFocus) {
            focus.requestFocus()
        }
    }

    TopNavBar(
        middleSlot = {
            SearchField(
                value = searchQuery,
                hint = stringResource(R.string.hint_recipe_search),
                onValueChange = onQueryChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focus)
            )
        },
        onNavigationClicked = onNavigationClicked
    )
}

@Composable
fun RecipesSearchScreenSizePreset(): ScreenSizePreset {
    // Screens shorter than 600dp count as SMALL; a height of exactly 600dp is LARGE.
    return if (LocalConfiguration.current.screenHeightDp < 600) {
        ScreenSizePreset.SMALL
    } else {
        ScreenSizePreset.LARGE
    }
}
