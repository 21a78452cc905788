/*
 * Builds the scrolling body of a food-logging screen by stacking up to four optional sections in a
 * fixed order: the previous meal to log again, suggested meals, frequently logged foods and the
 * menu. The caller owns all state, passing in lists, flags and see-more button visibility, and
 * every click goes straight back out through callbacks. A section with no data is left out along
 * with its spacer rather than shown empty.
 */
package se.ixdazo.viktklubb.features.logging.hq

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodItemUiModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.MealUiModel

/**
 * The frequent-item and menu callbacks default to no-ops, so a caller that omits them gets rows
 * whose clicks do nothing. The meal callbacks have no default and must always be supplied.
 */
@Composable
fun LoggingHqFoodContent(
    sameAsBeforeSectionHeader: String,
    sameAsBeforeMeal: MealUiModel?,
    suggestedMeals: List<MealUiModel>,
    onSameAsBeforeMealClicked: (MealUiModel) -> Unit,
    onLogSameAsBeforeMealClicked: (MealUiModel) -> Unit,
    onSuggestedMealClicked: (MealUiModel) -> Unit,
    onLogSuggestedMealClicked: (MealUiModel) -> Unit,
    onUnLogSuggestedMealClicked: (MealUiModel) -> Unit,
    onSeeMoreSuggestedMealsClicked: () -> Unit,
    frequentlyLogged: List<FoodItemUiModel>,
    showSeeMoreFrequentlyLoggedButton: Boolean,
    showSeeMoreSuggestedMealsButton: Boolean,
    onSeeMoreFrequentlyLoggedClicked: () -> Unit,
    onFrequentItemClicked: (item: FoodItemUiModel) -> Unit = {},
    onLogFrequentItemClicked: (item: FoodItemUiModel) -> Unit = {},
    onUnLogFrequentItemClicked: (item: FoodItemUiModel) -> Unit = {},
    menuItems: List<FoodItemUiModel>,
    fastingDay: Boolean = false,
    onMenuItemClicked: (item: FoodItemUiModel) -> Unit = {},
    onLogMenuItemClicked: (item: FoodItemUiModel) -> Unit = {},
    onUnLogMenuItemClicked: (item: FoodItemUiModel) -> Unit = {},
    onSeeMenuWeekClicked: () -> Unit = {},
    onReadMoreAboutDietClicked: () -> Unit = {},
    onBrowseHandpickedRecipesClicked: () -> Unit = {},
    onBrowseSnacksClicked: () -> Unit = {},
) {
    // The whole screen scrolls as one column, so items are not composed lazily and every entry in
    // the passed lists is composed at once.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        // Only this first section is wrapped in animateContentSize. When sameAsBeforeMeal switches
        // between null and a value, its space grows or shrinks smoothly. Its spacer sits inside
        // the wrapper, so it comes and goes with the section.
        Column(modifier = Modifier.animateContentSize()) {
            sameAsBeforeMeal?.let {
                LargeSpacingBox()
                LogSameSection(
                    sameAsBeforeSectionHeader,
                    it,
                    onSameAsBeforeMealClicked,
                    onLogSameAsBeforeMealClicked
                )
            }
        }
        // With an empty list, both the section and its spacer are skipped, and
        // showSeeMoreSuggestedMealsButton has no effect.
        if (suggestedMeals.isNotEmpty()) {
            LargeSpacingBox()
            SuggestedMealsSection(
                mealUiModels = suggestedMeals,
                showSeeMoreSuggestedMealsButton = showSeeMoreSuggestedMealsButton,
                onMealClicked = onSuggestedMealClicked,
                onLogClicked = onLogSuggestedMealClicked,
                onUnLogClicked = onUnLogSuggestedMealClicked,
                onSeeMoreClicked = onSeeMoreSuggestedMealsClicked,
            )
        }
        if (frequentlyLogged.isNotEmpty()) {
            LargeSpacingBox()
            FrequentlyLoggedFoodSection(
                uiModels = frequentlyLogged,
                showSeeMoreButton = showSeeMoreFrequentlyLoggedButton,
                onItemClicked = onFrequentItemClicked,
                onLogClicked = onLogFrequentItemClicked,
                onUnLogClicked = onUnLogFrequentItemClicked,
                onSeeMoreClicked = onSeeMoreFrequentlyLoggedClicked,
            )
        }
        // A fasting day still shows the menu section with no items. For example, an empty
        // menuItems with fastingDay true renders it and passes the flag on.
        if (menuItems.isNotEmpty() || fastingDay) {
            LargeSpacingBox()
            MenuFoodSection(
                uiModels = menuItems,
                fastingDay = fastingDay,
                onItemClicked = onMenuItemClicked,
                onLogClicked = onLogMenuItemClicked,
                onUnLogClicked = onUnLogMenuItemClicked,
                onSeeWeekClicked = onSeeMenuWeekClicked,
                onReadMoreAboutDietClicked = onReadMoreAboutDietClicked,
                onBrowseHandpickedRecipesClicked = onBrowseHandpickedRecipesClicked,
                onBrowseSnacksClicked = onBrowseSnacksClicked,
            )
        }
    }
}
