package se.ixdazo.viktklubb.features.create.recipe.ingredients.search

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import timber.log.Timber

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SearchField
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopBarIconAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultComposable
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodSearchResultUIModel
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.error.ErrorInfo

/**
 * Screen body for the ingredient search: a top bar holding the focused search field and a scan
 * action, then content chosen by the current view state.
 */
@Composable
private fun RootContent(
    state: ViewState,
    ingredients: List<FoodSearchResultUIModel.Foodstuff> = listOf(),
    query: TextFieldValue,
    onIngredientClicked: (Int, FoodSearchResultUIModel.Foodstuff) -> Unit = { _, _ -> },
    onQueryChanged: (TextFieldValue) -> Unit = {},
    onUpNavigationClicked: () -> Unit = {},
    onScanClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val focusRequester = remember { FocusRequester() }

        // The constant key makes this effect run once when the screen enters composition, not on
        // every recomposition. Effects start after the composition is applied, so the focus
        // requester is already attached to the search field below by the time focus is requested.
        LaunchedEffect(1) {
            focusRequester.requestFocus()
        }

        TopNavBar(
            centerContent = {
                SearchField(
                    query = query,
                    placeholderText = stringResource(R.string.hint_ingredients_search),
                    onValueChange = onQueryChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = Spacing.medium)
                        .focusRequester(focusRequester),
                )
            },
            onUpNavigationClicked = onUpNavigationClicked,
            actions = {
                TopBarIconAction(
                    icon = R.drawable.ic_scanner_24dp,
                    onClick = onScanClicked,
                )
            },
        )
        Crossfade(
            targetState = state,
            label = "",
        ) { screenState ->
            when (screenState) {
                is ViewState.Content -> {
                    // Only a Content state whose id is "ingredients" shows results; any other
                    // Content id falls back to the placeholder text.
                    if (screenState.stateId == "ingredients") {
                        IngredientsList(
                            ingredients,
                            onIngredientClicked,
                        )
                    } else {
                        InitialPlaceholder()
                    }
                }

                is ViewState.Error -> {
                    ErrorInfo(viewState = screenState, AddIngredientActivity::class.java.simpleName)
                }

                is ViewState.Progress -> {
                    ProgressIndicator()
                }

                else -> {
                    // Any other state type is logged and leaves the area below the top bar empty.
                    Timber.e("Encountered unhandled view state: ${screenState::class.java.simpleName}")
                }
            }
        }
    }
}

@Composable
fun IngredientsList(
    ingredients: List<FoodSearchResultUIModel.Foodstuff>,
    onIngredientClicked: (Int, FoodSearchResultUIModel.Foodstuff) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Keys come from item ids, so ids must be unique within the list; LazyColumn rejects
        // duplicate keys. Stable keys also let animateItem animate rows that move when results
        // change.
        itemsIndexed(
            items = ingredients,
            key = { _, item -> item.id },
        ) { index, ingredient ->
            FoodSearchResultComposable(
                modifier = Modifier
                    .animateItem()
                    .padding(
                        start = Spacing.large,
                        end = Spacing.large,
                    ),
                foodstuff = ingredient,
                onClick = {
                    onIngredientClicked(index, ingredient)
                },
            )

            // A divider follows every row, including the last one.
            SubtleDivider(
                modifier = Modifier.padding(
                    start = Spacing.large,
                    end = Spacing.large,
                ),
            )
        }
    }
}

@Composable
fun InitialPlaceholder() {
    Column(
        modifier = Modifier.padding(
            start = Spacing.large,
            top = (40 - 0.06 * 40).dp,
            end = Spacing.large,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.label_ingredients_empty_info_log_recipe),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16Regular(),
        )
    }
}

// region Previews

@Preview
@Composable
private fun AddIngredientsPreview() {
    ShipTheme {
        RootContent(
            state = ViewState.Content.initial(),
            ingredients = listOf(
                FoodSearchResultUIModel.Foodstuff.createPreview(
                    id = 1,
                    name = "Avocado",
                ),
            ),
            query = TextFieldValue(),
        )
    }
}

@Preview
@Composable
private fun AddIngredientsInitialPreview() {
    ShipTheme {
        RootContent(
            state = ViewState.Content.initial(),
            ingredients = listOf(),
            query = TextFieldValue(),
        )
    }
}

// endregion
