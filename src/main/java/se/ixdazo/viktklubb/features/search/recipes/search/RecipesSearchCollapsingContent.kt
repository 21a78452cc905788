/*
 * Builds the collapsible top part of the recipe search screen, with a search nav bar above a
 * filter bar, drawn inside CollapsingHeaderCollapsibleContent over an optional background bitmap.
 * The query text, the filters and the focus request all come in as parameters, and each change
 * goes back out through callbacks. The same headerState goes to the container and to the
 * collapsingHeaderCollapsible modifier, so both read one shared header state.
 */
package se.ixdazo.viktklubb.features.search.recipes.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.input.TextFieldValue

import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderCollapsibleContent
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderSnap
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.collapsingHeaderCollapsible
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.LazyColumnHeaderState

val RECIPES_SEARCH_COLLAPSING_CONTENT_HEIGHT_DP = 100

@Composable
fun RecipesSearchCollapsingContent(
    value: TextFieldValue = TextFieldValue(""),
    onNavigationClicked: () -> Unit,
    onQueryChanged: (TextFieldValue) -> Unit,
    filters: List<ClickableFilterUiModel>,
    onFilterClicked: (ClickableFilterUiModel) -> Unit,
    onChangeFiltersClicked: () -> Unit,
    headerState: LazyColumnHeaderState,
    backgroundBitmap: ImageBitmap?,
    snap: CollapsingHeaderSnap? = null,
    requestSearchFieldFocus: Boolean,
    modifier: Modifier = Modifier,
) {
    // The collapsing modifier is chained onto the caller's modifier, so any modifiers the caller
    // passes in are applied first.
    CollapsingHeaderCollapsibleContent(
        bitmap = backgroundBitmap,
        headerState = headerState,
        snap = snap,
        modifier = modifier.collapsingHeaderCollapsible(
            headerState = headerState,
            shrinkContentOnScroll = false,
        )
    ) {
        // The arguments are passed by position, so they must follow the parameter order of
        // RecipesSearchNavBar.
        RecipesSearchNavBar(
            value,
            onNavigationClicked,
            onQueryChanged,
            requestSearchFieldFocus
        )

        SmallSpacingBox()

        FiltersBar(
            filters = filters,
            onFilterClicked = onFilterClicked,
            onChangeFiltersClicked = onChangeFiltersClicked,
        )
    }
}
