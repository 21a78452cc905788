/*
 * Renders a week of daily menus as a scrolling list of Compose cards. Data flows from
 * WeeklyMenuCardsList to one DailyMenu per day, which shows either a special-day card or one
 * LargeRegularDayContent per meal. Each meal then shows LargeFoodItems, one recipe or foodstuff
 * card per item. Every click is routed to the shared WeeklyMenuContentActionsListener, and
 * isPreview is passed down unchanged to the recipe cards. The switch-meal button depends on both
 * the current country variant and how many food groups a meal has.
 */
package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext

import se.ixdazo.viktklubb.core.compose.components.CollapsibleScrollConnection
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.repository.ApiModelConverter
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.weeklymenu.WeekDayHeader
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuContentActionsListener
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuMealUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.ExcludedMenuDayReason
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.Mocks
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * The list state comes from the caller, so the caller keeps scroll position across recompositions
 * and can scroll the list itself.
 */
@Composable
fun WeeklyMenuCardsList(
    dailyMenus: List<DailyMenuUiModel>,
    daysListState: LazyListState,
    scrollConnection: NestedScrollConnection,
    actionsListener: WeeklyMenuContentActionsListener,
    isPreview: Boolean = false,
) {
    // The nestedScroll modifier offers each scroll delta to scrollConnection before and after the
    // LazyColumn consumes it.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.large,
                end = Spacing.large,
            )
            .nestedScroll(scrollConnection),
        state = daysListState,
    ) {
        // Each day is one lazy item, so a day's cards are composed only when that day scrolls into
        // view.
        itemsIndexed(
            items = dailyMenus,
        ) { index, item ->
            DailyMenu(item, actionsListener, isPreview)
            // Days are separated by DayDivider, and the last day gets trailing space instead. With
            // three days, indices 0 and 1 get a divider and index 2 gets LargeSpacingBox.
            if (index < dailyMenus.size - 1) {
                DayDivider()
            } else {
                LargeSpacingBox()
            }
        }
    }
}

/**
 * Puts extra-large space above the divider line and large space below it.
 */
@Composable
private fun DayDivider() {
    Column(
        Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        XLSpacingBox()
        Divider()
        LargeSpacingBox()
    }
}

@Composable
private fun DailyMenu(
    menu: DailyMenuUiModel,
    actionsListener: WeeklyMenuContentActionsListener,
    isPreview: Boolean = false,
) {
    Column(
        Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Adds extra space above the header when this date starts a week, so week boundaries stand
        // out in the list.
        if (menu.date.isFirstDayOfWeek()) {
            LargeSpacingBox()
        }
        WeekDayHeader(menu)
        val excludedDayReasons = menu.excludedDayReason
        // An exclusion reason wins over any meals. A fasting day shows its kcal text with the
        // listener, and every other reason shows a SpecialDayCard typed by that reason.
        if (excludedDayReasons != null) {
            when (excludedDayReasons) {
                ExcludedMenuDayReason.FASTING_DAY -> {
                    FastingSpecialDayCard(
                        menu.kcalText,
                        actionsListener,
                    )
                }
                else -> {
                    SpecialDayCard(type = excludedDayReasons)
                }
            }
        } else if (menu.meals.isEmpty()) {
            // A day with no exclusion reason and no meals falls back to the default
            // SpecialDayCard.
            SpecialDayCard()
        } else {
            LargeSpacingBox()
            menu.meals.forEach { meal ->
                LargeRegularDayContent(
                    meal = meal,
                    day = menu.date,
                    actionsListener = actionsListener,
                    showSwitchButton = shouldShowSwitchButton(),
                    isPreview,
                )
            }
        }
    }
}

/**
 * The when has no else branch, so each new Country value needs a branch here before the code
 * compiles.
 */
fun shouldShowSwitchButton(): Boolean {
    return when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> {
            true
        }
        Country.NORWAY -> {
            false
        }
    }
}

/**
 * Renders one meal as a header followed by the food items of its currently selected group.
 */
@Composable
fun LargeRegularDayContent(
    meal: DailyMenuMealUiModel,
    day: Date,
    actionsListener: WeeklyMenuContentActionsListener,
    showSwitchButton: Boolean,
    isPreview: Boolean = false,
) {
    val selectedGroup = meal.selectedGroup
    // Breakfast skips the extra-large top spacing, and every later meal gets it to separate it
    // from the meal above.
    if (meal.category != SectionCategory.BREAKFAST) {
        XLSpacingBox()
    }
    // The switch button is shown only when the meal has more than one food group and the country
    // allows it. A meal with one group never shows it, even for SWEDEN.
    MealHeader(
        meal = meal,
        kcalText = selectedGroup.kcalText,
        showSwitchButton = if (meal.foodItemGroups.size > 1) showSwitchButton else false,
        onChangeEntireMealLoggedState = actionsListener.onChangeEntireMealLoggedState,
    ) {
        // This reads selectedGroup again when the click runs, instead of reusing
        // selectedGroup from composition.
        actionsListener.onSwitchMealClicked(meal.category, day, meal.selectedGroup.foodItems, meal.selectedGroup.id)
    }
    LargeSpacingBox()
    // Only the selected group's items are shown; the other groups appear only after a switch.
    LargeFoodItems(selectedGroup.foodItems, meal.category, day, actionsListener, isPreview)
}

/**
 * Renders each item as a recipe card or a foodstuff card, depending on isRecipe.
 */
@Composable
private fun LargeFoodItems(
    foodItems: List<MenuItemUiModel>,
    mealCategory: SectionCategory,
    day: Date,
    actionsListener: WeeklyMenuContentActionsListener,
    isPreview: Boolean = false,
) {
    Column(
        Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The log and unlog callbacks pass a copy of the item with isLogged already set to the
        // requested state, not the item as it is displayed. Item clicks pass the item unchanged,
        // together with the meal category and day.
        foodItems.forEachIndexed { index, foodItem ->
            if (foodItem.isRecipe) {
                LargeRecipeCard(
                    recipe = foodItem,
                    onFastLogClicked = { actionsListener.onFastLogClicked(foodItem.copy(isLogged = true), mealCategory) },
                    onFastUnLogClicked = { actionsListener.onFastUnLogClicked(foodItem.copy(isLogged = false), mealCategory) },
                    onItemClicked = {
                        actionsListener.onItemClicked.invoke(
                            foodItem,
                            mealCategory,
                            day,
                        )
                    },
                    isPreview = isPreview,
                )
            } else {
                FoodstuffCard(
                    foodstuff = foodItem,
                    onFastLogClicked = { actionsListener.onFastLogClicked(foodItem.copy(isLogged = true), mealCategory) },
                    onFastUnLogClicked = { actionsListener.onFastUnLogClicked(foodItem.copy(isLogged = false), mealCategory) },
                    onItemClicked = {
                        actionsListener.onItemClicked.invoke(
                            foodItem,
                            mealCategory,
                            day,
                        )
                    },
                )
            }
            // Adds small spacing between items only, with none after the last one.
            if (index < foodItems.size - 1) {
                SmallSpacingBox()
            }
        }
    }
}

/**
 * Builds sample daily menus from mock API data through the converter and repository. It then
 * renders the list with a fresh list state, a new CollapsibleScrollConnection and the preview
 * listener.
 */
@Composable
private fun WeeklyMenuLargeListPreview() {
    val context = LocalContext.current

    val menuData = ApiModelConverter.get(context).translateApiModel(
        Mocks.get(context).mockWeeklyMenus(),
    )
    val dailyMenus = WeeklyMenuRepository.convertToWeeklyMenusUiModel(menuData, UnitFormatter(context)).dailyMenus
    val listener = WeeklyMenuContentActionsListener.PreviewListener

    val scrollConnection = CollapsibleScrollConnection()

    WeeklyMenuCardsList(
        dailyMenus = dailyMenus,
        daysListState = rememberLazyListState(),
        scrollConnection = scrollConnection,
        actionsListener = listener,
        isPreview = true,
    )
}
