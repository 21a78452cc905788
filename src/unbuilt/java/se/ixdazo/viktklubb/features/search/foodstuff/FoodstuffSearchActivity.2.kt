package se.ixdazo.viktklubb.features.search.foodstuff

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.LabeledButton
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SearchField
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultComposable
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultUIModel
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.error.ErrorInfo

import timber.log.Timber

/**
 * Shows the search bar above a body chosen by state. searchResults is only read for the "search
 * results" state.
 */
@Composable
internal fun RootContent(
    state: ViewState,
    searchResults: List<FoodSearchResultUIModel.Foodstuff> = emptyList(),
    query: TextFieldValue,
    onSearchResultClicked: (Int, FoodSearchResultUIModel.Foodstuff) -> Unit = { _, _ -> },
    onQueryChanged: (TextFieldValue) -> Unit = {},
    onUpNavigationClicked: () -> Unit = {},
    onCreateFoodstuffClicked: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // remember keeps one FocusRequester across recompositions, so the modifier and the effect
        // refer to the same instance.
        val queryFocusRequester = remember { FocusRequester() }
        // The constant key makes this run once when the column enters composition, not on every
        // recomposition. Effects run after composition, so the requester is already attached to
        // the search field below.
        LaunchedEffect(1) {
            queryFocusRequester.requestFocus()
        }

        TopNavBar(
            navTitle = {
                SearchField(
                    query,
                    stringResource(R.string.hint_ingredients_search),
                    onQueryChanged,
                    false,
                    Modifier
                        .fillMaxWidth()
                        .focusRequester(queryFocusRequester)
                )
            },
            onLeftButtonClicked = onUpNavigationClicked,
        )
        // Crossfade switches content only when the new state is not equal to the previous one.
        Crossfade(targetState = state, label = "") { viewState ->
            when (viewState) {
                is ViewState.Content -> {
                    // Only these two state ids select a view. Any other id on Content falls
                    // through to the blank placeholder.
                    when (viewState.stateId) {
                        "search results" -> {
                            SearchResultList(searchResults, onSearchResultClicked)
                        }

                        "no results" -> {
                            NoResultsContent(
                                onCreateFoodstuffClicked = onCreateFoodstuffClicked,
                            )
                        }

                        else -> {
                            InitialPlaceholder()
                        }
                    }
                }

                is ViewState.Progress -> {
                    ProgressIndicator()
                }

                is ViewState.Error -> ErrorInfo(viewState, "AddIngredientActivity")

                else -> {
                    // Unhandled states are logged and leave this area empty.
                    Timber.e("Encountered unhandled view state: ${viewState.javaClass.simpleName}")
                }
            }
        }
    }
}

@Composable
fun InitialPlaceholder() {
    // Rendering blank screen here deliberately.
}

/**
 * Shown when a search returns nothing, offering to create a new foodstuff.
 */
@Composable
fun NoResultsContent(
    onCreateFoodstuffClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = Spacing.large, top = Spacing.XXL, end = Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LabeledButton(
            header = stringResource(R.string.label_create_foodstuff_for_barcode_header),
            text = stringResource(R.string.action_create_foodstuff),
            icon = R.drawable.ic_create_black_14dp,
            action = onCreateFoodstuffClicked
        )
    }
}

@Composable
fun SearchResultList(
    searchResults: List<FoodSearchResultUIModel.Foodstuff>,
    onSearchResultClicked: (Int, FoodSearchResultUIModel.Foodstuff) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Keys must be unique within the list, or LazyColumn throws. Stable id keys also let
        // animateItem animate reordered rows instead of redrawing them.
        itemsIndexed(searchResults, key = { _, ingredient -> ingredient.id }) { index, ingredient ->
            FoodSearchResultComposable(
                ingredient,
                modifier = Modifier
                    .animateItem()
                    .padding(start = Spacing.large, end = Spacing.large)
            ) {
                // The index is the row's position in the current searchResults list, not a stable
                // id.
                onSearchResultClicked(index, ingredient)
            }
            // Every row gets a divider, including the last one.
            SubtleDivider(modifier = Modifier.padding(start = Spacing.large, end = Spacing.large))
        }
    }
}

@Preview
@Composable
private fun FoodstuffSearchForCodeConnectionPreview() {
    ShipTheme {
    }
}

@Preview
@Composable
private fun FoodstuffSearchForCodeConnectionNoResultsPreview() {
    ShipTheme {
    }
}
