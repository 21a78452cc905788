/*
 * Builds the Compose screen for logging a recipe. It is a vertically scrolling column with the
 * recipe image, an optional badge and the name, then the log section (change-day button, meal
 * dropdown, amount field, kcal). After that come an optional ingredient list, a macronutrient
 * graph and an optional remove button. A save button is pinned over the bottom of that column. All
 * data and callbacks come from the caller. The only state held here is whether the ingredient list
 * is expanded: it lives in LogRecipeContent and is handed to IngredientsSection together with a
 * callback that sets it. One focus manager is read at the top and shared by the tap-outside
 * modifier and the amount field.
 */
package se.ixdazo.viktklubb.features.logging.recipe

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlin.collections.emptyList
import kotlin.collections.take

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.ExpandListToggle
import se.ixdazo.viktklubb.core.compose.components.InfoBox
import se.ixdazo.viktklubb.core.compose.components.InfoBoxData
import se.ixdazo.viktklubb.core.compose.components.InfoBoxType
import se.ixdazo.viktklubb.core.compose.components.InfoLabelBadge
import se.ixdazo.viktklubb.core.compose.components.LabeledDropdown
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.LocalPreviewMode
import se.ixdazo.viktklubb.core.compose.components.LogFoodCalories
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.PrimaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Title18WithButton
import se.ixdazo.viktklubb.core.compose.components.Title20
import se.ixdazo.viktklubb.core.compose.components.Title20WithButton
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.components.graphs.EnergyDistributionGraph
import se.ixdazo.viktklubb.core.compose.components.graphs.EnergyDistributionGraphTable
import se.ixdazo.viktklubb.core.compose.components.graphs.EnergyDistributionGraphUiModel
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.LabeledNumberTextField
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldDecimalValidator
import se.ixdazo.viktklubb.core.compose.components.searchresults.IngredientComposable
import se.ixdazo.viktklubb.core.compose.components.searchresults.IngredientUiModel
import se.ixdazo.viktklubb.core.compose.components.showCase.IntroShowCaseState
import se.ixdazo.viktklubb.core.compose.components.showCase.introShowCaseTarget
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ShowCaseStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.closeKeyboardOnTapOutside
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Stateless apart from the ingredient expansion flag: every text, flag and list comes from the
 * caller, and every user action is reported through a callback. Callbacks that have defaults are
 * no-ops, so a caller that omits them gets buttons that do nothing. saveButtonEnabled and
 * showDeleteFoodItemButton default to false, so the save button is disabled and the remove button
 * hidden unless the caller opts in.
 */
@Composable
fun LogRecipeContent(
    recipeName: String,
    imageUrl: String? = null,
    isUserRecipe: Boolean,
    showCustomizedRecipeBadge: Boolean,
    logSectionHeadline: String,
    kcalText: String,
    ingredientsHeadlineText: String,
    portionsAndWeightText: String,
    saveButtonTitle: String,
    showIngredientsSection: Boolean = true,
    showDifferentDayWarning: Boolean,
    showDeleteFoodItemButton: Boolean = false,
    showRecipeDetailsButton: Boolean = false,
    saveButtonEnabled: Boolean = false,
    ingredients: List<IngredientUiModel>,
    onEditIngredientsClicked: () -> Unit = {},
    energyDistributionUiModel: EnergyDistributionGraphUiModel,
    mealsDropdownItems: List<DropdownItem<*>> = emptyList(),
    selectedMeal: DropdownItem<SectionCategory>,
    onRecipeDetailsClicked: () -> Unit = {},
    onChangeDayClicked: () -> Unit = {},
    onMealSelected: (item: DropdownItem<*>?) -> Unit = {},
    onSaveClicked: () -> Unit = {},
    onDeleteFoodItemClicked: () -> Unit = {},
    hintShowcaseState: IntroShowCaseState,
    amountValidator: TextFieldDecimalValidator,
) {
    // Both columns are children of this Box, and the save column is declared second, so it draws
    // on top of the scrolling content and is aligned to the bottom edge by BottomCenter.
    Box(
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Read once and passed both to the tap-outside modifier and to LogSection, so that closing
        // the keyboard and the number field's own focus handling go through the same manager.
        val focusManager = LocalFocusManager.current

        // Plain remember keeps the flag across recompositions but not when this composable leaves
        // composition. Nothing in this file sets it back to false, so once the list is expanded it
        // stays expanded.
        val showAllIngredients = remember { mutableStateOf(false) }

        // navigationBarsPadding comes before verticalScroll, so the inset is applied outside the
        // scrolling area rather than scrolling with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .closeKeyboardOnTapOutside(focusManager)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // animateContentSize animates the header's height when the badge appears or
            // disappears.
            Column(
                modifier = Modifier
                    .padding(
                        start = Spacing.large,
                        end = Spacing.large,
                        bottom = Spacing.large
                    )
                    .animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                LogRecipeImageSection(
                    imageUrl = imageUrl,
                    showRecipeDetailsButton = showRecipeDetailsButton,
                    onRecipeDetailsClicked = onRecipeDetailsClicked
                )
                LargeSpacingBox()
                // The customized badge takes precedence. With isUserRecipe=true and
                // showCustomizedRecipeBadge=true, only the customized badge is shown. With true
                // and false, the own-recipe badge with its icon is shown. With both false, neither
                // a badge nor the small spacing below it is drawn.
                if (isUserRecipe || showCustomizedRecipeBadge) {
                    if (showCustomizedRecipeBadge) {
                        InfoLabelBadge(
                            stringResource(R.string.label_customized_recipe)
                        )
                    } else {
                        InfoLabelBadge(
                            text = stringResource(R.string.label_own_recipe_badge),
                            R.drawable.ic_own_filled_16dp
                        )
                    }
                    SmallSpacingBox()
                }
                Title20(text = recipeName)
            }

            // Always shown. onMealSelected accepts a nullable item, and it can be passed where
            // LogSection expects a callback with a non-null parameter, because a function that
            // takes DropdownItem<*>? can accept every DropdownItem<*>.
            LogSection(
                headlineText = logSectionHeadline,
                kcalText = kcalText,
                portionsAndWeightText = portionsAndWeightText,
                showDifferentDayWarning = showDifferentDayWarning,
                mealsDropdownItems = mealsDropdownItems,
                selectedMeal = selectedMeal,
                onMealSelected = onMealSelected,
                onChangeDayClicked = onChangeDayClicked,
                focusManager = focusManager,
                amountValidator = amountValidator
            )

            // The lambda only sets the remembered flag. Because showAll is read from .value during
            // composition, setting it recomposes this section with the full list.
            if (showIngredientsSection) {
                LargeSpacingBox()
                IngredientsSection(
                    ingredients = ingredients,
                    headlineText = ingredientsHeadlineText,
                    hintShowcaseState = hintShowcaseState,
                    onEditIngredientsClicked = onEditIngredientsClicked,
                    onSeeAllClicked = { showAllIngredients.value = true },
                    showAll = showAllIngredients.value
                )
            }

            // The graph section is skipped entirely, spacing included, when the model has no
            // energy distribution.
            if (energyDistributionUiModel.energyDistribution.isNotEmpty) {
                LargeSpacingBox()
                MacronutrientsSection(model = energyDistributionUiModel)
            }

            if (showDeleteFoodItemButton) {
                PrimaryOutlineButton(
                    title = stringResource(R.string.button_title_remove_from_logbook),
                    onClick = onDeleteFoodItemClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.large),
                )
            }

            // Adds 80 dp of empty space at the end of the scroll, giving the last items room below
            // them while the save button is overlaid at the bottom.
            Spacer(
                modifier = Modifier
                    .height(80.dp)
            )
        }

        // Declared after the scrolling column, so it sits above it. The translucent background
        // lets content show through, and navigationBarsPadding keeps the button clear of the
        // system navigation bar.
        Column(
            modifier = Modifier
                .background(Colors.backgroundLightTranslucent())
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrimaryButton(
                title = saveButtonTitle,
                enabled = saveButtonEnabled,
                onClick = onSaveClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.large)
            )
        }
    }
}

/**
 * Lays out, top to bottom: the headline with the change-day button, the optional different-day
 * warning, the meal dropdown, the amount field and the kcal line. The amount field receives no
 * value or change callback here; it is given only amountValidator, label, focus manager and width,
 * so its input handling rests on the validator the caller supplies.
 */
@Composable
private fun LogSection(
    headlineText: String,
    kcalText: String,
    portionsAndWeightText: String,
    showDifferentDayWarning: Boolean = false,
    mealsDropdownItems: List<DropdownItem<*>>,
    selectedMeal: DropdownItem<*>,
    onMealSelected: (DropdownItem<*>) -> Unit,
    onChangeDayClicked: () -> Unit,
    focusManager: FocusManager = LocalFocusManager.current,
    amountValidator: TextFieldDecimalValidator,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.backgroundLightTranslucent())
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.large)
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Title18WithButton(
                headlineText = headlineText,
                buttonTitle = stringResource(R.string.button_title_log_recipe_change_day),
                onButtonClicked = onChangeDayClicked
            )

            // The warning has a fixed id and dismissible = false, so while the flag is true the
            // user cannot hide it. Only the caller turning showDifferentDayWarning off removes it.
            if (showDifferentDayWarning) {
                LargeSpacingBox()

                InfoBox(
                    data = InfoBoxData(
                        id = "log-foodstuff-day-warning",
                        iconResId = R.drawable.ic_calendar_24dp,
                        message = stringResource(R.string.label_log_food_not_today_warning),
                        type = InfoBoxType.ALERT,
                        dismissible = false
                    )
                )
            }

            LargeSpacingBox()

            LabeledDropdown(
                label = stringResource(R.string.label_meal),
                items = mealsDropdownItems,
                selectedItem = selectedMeal,
                onItemSelected = onMealSelected
            )

            LargeSpacingBox()

            // The width expression evaluates as 80 − 0.06 × 80 = 80 − 4.8 = 75.2 dp.
            LabeledNumberTextField(
                validator = amountValidator,
                label = portionsAndWeightText,
                focusManager = focusManager,
                // 94 % of 80 dp
                modifier = Modifier.width((80 - 0.06 * 80).dp)
            )

            LargeSpacingBox()

            LogFoodCalories(kcalText = kcalText)
        }
    }
}

/**
 * Holds no state itself. showAll and the "see all" callback come from LogRecipeContent, which owns
 * the expansion flag.
 */
@Composable
private fun IngredientsSection(
    ingredients: List<IngredientUiModel>,
    headlineText: String,
    hintShowcaseState: IntroShowCaseState,
    onEditIngredientsClicked: () -> Unit,
    onSeeAllClicked: () -> Unit,
    showAll: Boolean = false
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.backgroundLightTranslucent())
    ) {
        Column(
            modifier = Modifier.padding(
                start = Spacing.large,
                end = Spacing.large,
                top = Spacing.large,
                bottom = Spacing.small
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The headline button and the showcase target both call onEditIngredientsClicked, so
            // tapping the highlighted hint acts like pressing the change button. Index 0 is this
            // target's position in hintShowcaseState's sequence, and the empty content lambda adds
            // nothing extra to the highlight.
            Title20WithButton(
                headlineText = headlineText,
                buttonTitle = stringResource(R.string.action_change),
                onButtonClicked = onEditIngredientsClicked,
                modifier = Modifier.introShowCaseTarget(
                    state = hintShowcaseState,
                    index = 0,
                    style = ShowCaseStyle(),
                    onClick = onEditIngredientsClicked,
                    content = {}
                )
            )

            // When collapsed, at most MAX_VISIBLE_INGREDIENTS rows are shown. With 8 ingredients
            // and showAll=false, the first 5 are shown. With 3, take returns all 3. An empty list
            // gives no rows.
            val visibleIngredients = if (showAll) ingredients else ingredients.take(MAX_VISIBLE_INGREDIENTS)
            Column(
                modifier = Modifier.animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A divider is drawn before every row except the first, so dividers only ever
                // separate two ingredients.
                visibleIngredients.forEachIndexed { index, ingredient ->
                    if (index > 0) SubtleDivider()
                    IngredientComposable(uiModel = ingredient)
                }
            }

            // The toggle appears only when items are actually hidden. With 8 ingredients it shows.
            // With exactly 5 it does not, since 5 > 5 is false. Once showAll becomes true it
            // disappears, and there is no control to collapse the list again. The new expanded
            // value passed to onExpandedChanged is ignored; any change just calls onSeeAllClicked.
            if (ingredients.size > MAX_VISIBLE_INGREDIENTS && !showAll) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    ExpandListToggle(
                        text = stringResource(R.string.label_see_all),
                        onExpandedChanged = { onSeeAllClicked() })
                }
            }
        }
    }
}

/**
 * The same constant drives both the take() cut-off and the toggle condition, so the number of rows
 * shown and the appearance of the toggle stay consistent.
 */
private const val MAX_VISIBLE_INGREDIENTS = 5

/**
 * Uses a solid light background, while the log and ingredient sections use the translucent one.
 */
@Composable
private fun MacronutrientsSection(model: EnergyDistributionGraphUiModel) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .background(Colors.backgroundLightSolid())
    ) {
        Column(
            modifier = Modifier.padding(Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UnderlinedTitle20(text = stringResource(R.string.label_nutritions_logbook_section_header))
            // The graph is left out when LocalPreviewMode is true, but the title and the table are
            // still drawn, so previews show the section without the chart.
            if (!LocalPreviewMode.current) {
                EnergyDistributionGraph(model.energyDistribution)
            }
            LargeSpacingBox()
            EnergyDistributionGraphTable(model)
        }
    }
}

/**
 * With both badge flags true, the preview shows the customized badge rather than the own-recipe
 * one. The different-day warning is visible. Because the ingredient list is empty, the ingredients
 * section has a headline but no rows and no toggle. The save button is disabled and the remove
 * button hidden.
 */
@Preview
@Composable
private fun LogRecipeContentPreview() {
    ShipTheme {
        LogRecipeContent(
            recipeName = "Lasagne med bl√•bensmos och ekologiska grodor",
            showDifferentDayWarning = true,
            isUserRecipe = true,
            showCustomizedRecipeBadge = true,
            logSectionHeadline = "Log-section",
            ingredientsHeadlineText = "Ingredients",
            portionsAndWeightText = "Portions and weight",
            saveButtonTitle = "Save to logbook",
            showDeleteFoodItemButton = false,
            saveButtonEnabled = false,
            showRecipeDetailsButton = false,
            energyDistributionUiModel = EnergyDistributionGraphUiModel.mock(),
            kcalText = "243 kcal",
            ingredients = emptyList(),
            selectedMeal = DropdownItem(value = SectionCategory.BREAKFAST, dropdownItemText = "Breakfast"),
            hintShowcaseState = IntroShowCaseState(),
            amountValidator = TextFieldDecimalValidator(
                initialValue = 0f,
                maxDigits = 3
            )
    )

    }
}
