/*
 * Builds the Compose screen for editing a recipe's ingredient list before it is logged.
 * IngredientsManagerContent reads StateFlows from the view model contract and lays out one
 * scrolling list: an optional portions dropdown, a headline with an add button and kcal text, one
 * row per ingredient, and then either a kcal footer or an empty-list message. A done button is
 * drawn over the bottom of the list. User actions go straight back to the view model, and both the
 * back navigation and the done button call save. The smaller sections are separate composables so
 * the previews can render them with fixed strings and no view model.
 */
@file:JvmName("IngredientsManagerActivityKt")

package se.ixdazo.viktklubb.features.create.recipe.ingredients

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.Dropdown
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.components.searchresults.IngredientComposable
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale

@Composable
internal fun IngredientsManagerContent(viewModel: IngredientsManagerViewModelContract) {
    // One lambda is shared by the top bar's navigation click and the done button, so leaving the
    // screen either way saves the same way.
    val save = { viewModel.save() }

    Column(
        modifier = Modifier.statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopNavBar(stringResource(R.string.screen_title_edit_recipe_for_logging), onNavigationClicked = save)
        // Children of a Box are stacked in order, so the button box declared after the LazyColumn
        // is drawn on top of it and aligned to the bottom edge while the list fills the whole area
        // behind it.
        Box(contentAlignment = Alignment.BottomCenter) {
            // Collected once outside the LazyColumn so the items() call and the emptiness check
            // further down use the same snapshot of the list.
            val ingredients = viewModel.ingredientsStateFlow.collectAsState().value
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
            ) {
                item {
                    // When this flow is false, only a small spacer is emitted, so the headline
                    // still keeps a gap from the top bar.
                    if (viewModel.showPortionsDropdown.collectAsState().value) {
                        val portionsDropdownItems = viewModel.portionsDropdownItemsStateFlow.collectAsState().value
                        val selectedPortions = viewModel.selectedPortionsStateFlow.collectAsState().value
                        Dropdown(
                            portionsDropdownItems,
                            selectedPortions,
                            {
                                // The cast is unchecked at runtime because generic type arguments
                                // are erased, so the Float type rests on the items supplied by
                                // portionsDropdownItemsStateFlow.
                                @Suppress("UNCHECKED_CAST")
                                viewModel.onPortionsChanged(it as DropdownItem<Float>)
                            },
                            Modifier
                                .padding(
                                    start = Spacing.large,
                                    top = Spacing.small,
                                    end = Spacing.large
                                )
                                .fillMaxWidth(),
                            Modifier.fillMaxWidth()
                        )
                        LargeSpacingBox()
                    } else {
                        SmallSpacingBox()
                    }
                }

                item {
                    val headlineText = viewModel.ingredientsHeadlineTextStateFlow.collectAsState().value
                    val topKcalText = viewModel.topKcalTextStateFlow.collectAsState().value
                    IngredientsHeadlineSection(headlineText, onAddClicked = {
                        viewModel.onAddIngredientsClicked()
                    }, topKcalText = topKcalText)
                }

                // Keying rows by uuid keeps each row's identity when ingredients are added,
                // removed or reordered, which animateItem needs to animate those changes.
                // LazyColumn requires keys to be unique, so two models with the same uuid would
                // make it throw.
                items(
                    items = ingredients,
                    key = { uiModel -> uiModel.uuid }
                ) { uiModel ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .background(Colors.backgroundLightTranslucent())
                            .animateItem()
                    ) {
                        // Both lambdas capture this row's uiModel, so a click or a delete always
                        // reports the ingredient shown in that row.
                        IngredientComposable(
                            uiModel,
                            { viewModel.onIngredientClicked(uiModel) },
                            { viewModel.deleteIngredient(uiModel) },
                            Modifier.padding(start = Spacing.large)
                        )
                        SubtleDivider(
                            Modifier.padding(
                                start = Spacing.large,
                                end = Spacing.large
                            )
                        )
                    }
                }

                // With at least one ingredient the list ends with the kcal footer. With zero
                // ingredients it shows the headline, the empty-list message and the trailing
                // spacer instead.
                if (ingredients.isNotEmpty()) {
                    item {
                        // The bottom kcal flow is collected inside this item, so it is only read
                        // while the footer is shown.
                        IngredientsFooterSection(viewModel.bottomKcalTextStateFlow.collectAsState().value)
                    }
                } else {
                    item { EmptyListInfoSection() }
                }

                // Adds trailing space after the last item of the list.
                item { LargeSpacingBox() }
            }
            // Done button overlaid at the bottom of the list
            Box(
                modifier = Modifier
                    .background(Colors.backgroundLightTranslucent())
                    .navigationBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                PrimaryButton(
                    title = stringResource(R.string.action_done),
                    modifier = Modifier
                        .padding(Spacing.large)
                        .fillMaxWidth(),
                    onClick = save
                )
            }
        }
    }
}

/**
 * Shows the headline and top kcal text beside an add button. onAddClicked defaults to a no-op so
 * previews can leave it out.
 */
@Composable
internal fun IngredientsHeadlineSection(
    headlineText: String,
    onAddClicked: () -> Unit = {},
    topKcalText: String,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .background(Colors.backgroundLightTranslucent())
            .padding(
                start = Spacing.large,
                top = Spacing.large,
                end = Spacing.large,
                bottom = Spacing.small
            )
    ) {
        // weight(1f) gives the title all the width the button does not take, which keeps the
        // button at the end of the row.
        UnderlinedTitle20(
            headlineText,
            topKcalText,
            Modifier.weight(1f)
        )
        SecondaryOutlineButton(
            title = stringResource(R.string.action_add),
            onClick = onAddClicked
        )
    }
}

/**
 * Footer that shows the per-portion kcal label and the value passed in, right-aligned by
 * Arrangement.End.
 */
@Composable
internal fun IngredientsFooterSection(bottomKcalText: String) {

    Column(
        modifier = Modifier
            .background(Colors.backgroundLightTranslucent())
            .padding(
                Spacing.large
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LargeSpacingBox()
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The label is capitalized for the current locale, and ": " is appended. For "300
            // kcal" the row reads the label, a colon, then 300 kcal in semibold.
            Text(
                text = stringResource(R.string.generic_kcal_per_portion).capitalizeCurrentLocale() + ": ",
                style = ThemeTextStyle.Text16Regular()
            )
            Text(
                text = bottomKcalText,
                style = ThemeTextStyle.Text16SemiBold()
            )
        }
    }
}

/**
 * Centered message that fills the width and is shown in place of the footer when the ingredient
 * list is empty.
 */
@Composable
internal fun EmptyListInfoSection() {
    Text(
        stringResource(R.string.label_empty_ingredients_info),
        textAlign = TextAlign.Center,
        style = ThemeTextStyle.Text16Regular(),
        modifier = Modifier
            .background(Colors.backgroundLightTranslucent())
            .fillMaxWidth()
            .padding(Spacing.large)
    )
}

/**
 * Renders the headline and footer with literal strings at the normal font scale and at 1.3, to
 * check how the layout copes with larger text.
 */
@Preview(locale = "se")
@Preview(locale = "se", fontScale = 1.3f)
@Composable
private fun IngredientsManagerPreview() {
    ShipTheme {
        Column {
            IngredientsHeadlineSection("Ingredients", topKcalText = "1200 kcal")
            IngredientsFooterSection("300 kcal")
        }
    }
}

/**
 * Renders the empty state, with the headline above the empty-list message, as the screen shows it
 * when there are no ingredients.
 */
@Preview(locale = "se")
@Composable
private fun IngredientsManagerEmptyPreview() {
    ShipTheme {
        Column {
            IngredientsHeadlineSection("Ingredients", topKcalText = "0 kcal")
            EmptyListInfoSection()
        }
    }
}
