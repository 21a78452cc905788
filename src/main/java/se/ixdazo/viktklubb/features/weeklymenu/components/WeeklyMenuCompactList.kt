/*
 * Renders a list of daily menus as one compact scrolling column, where each day shows a header and
 * then either a special-day card or its meals. Data flows down from WeeklyMenuCompactList to
 * DailyMenu, then CompactRegularDayContent, then CompactFoodItems, and each level picks the part
 * of the model it needs. All user actions go up through the single
 * WeeklyMenuContentActionsListener that is passed down. The caller owns the list state and the
 * nested scroll connection. isPreview is threaded down unchanged to the item composables.
 */
package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.components.CollapsibleScrollConnection
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.repository.ApiModelConverter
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
 * Because the caller supplies daysListState, it can read or drive the scroll position.
 * nestedScroll attaches scrollConnection to the nested scroll chain, so the connection sees the
 * list's scroll deltas.
 */
@Composable
fun WeeklyMenuCompactList(
    dailyMenus: List<DailyMenuUiModel>,
    daysListState: LazyListState,
    scrollConnection: NestedScrollConnection,
    actionsListener: WeeklyMenuContentActionsListener,
    isPreview: Boolean = false,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.large, end = Spacing.large)
            .nestedScroll(scrollConnection),
        state = daysListState,
    ) {
        itemsIndexed(dailyMenus) { index, dayMenu ->
            DailyMenu(dayMenu, actionsListener, isPreview)
            // A divider goes between days and only spacing goes after the last one. For example,
            // with 7 days, indices 0 to 5 get a DayDivider and index 6 gets a LargeSpacingBox. An
            // empty list renders no items.
            if (index < dailyMenus.size - 1) DayDivider() else LargeSpacingBox()
        }
    }
}

/**
 * Separates two days with extra-large spacing above a full divider and large spacing below it.
 */
@Composable
private fun DayDivider() {
    Column {
        XLSpacingBox()
        Divider()
        LargeSpacingBox()
    }
}

@Composable
private fun DailyMenu(model: DailyMenuUiModel, listener: WeeklyMenuContentActionsListener, isPreview: Boolean = false) {
    Column {
        // Adds spacing before the header only when the date reports that it is the first day of a
        // week.
        if (model.date.isFirstDayOfWeek()) LargeSpacingBox()

        WeekDayHeader(model)

        // Branch order matters. FASTING_DAY is itself a non-null reason, so it must be checked
        // before the generic exclusion. Any exclusion wins over meals, so an excluded day shows
        // only its card even if it has meals. A day with no reason and no meals gets the default
        // special-day card.
        when {
            model.excludedDayReason == ExcludedMenuDayReason.FASTING_DAY -> {
                FastingSpecialDayCard(model.kcalText, listener)
            }
            model.excludedDayReason != null -> {
                CompactSpecialDayCard(model.excludedDayReason)
            }
            model.meals.isEmpty() -> {
                CompactSpecialDayCard()
            }
            else -> {
                LargeSpacingBox()
                // Every meal of the day receives the same shouldShowSwitchButton() result.
                model.meals.forEach { meal ->
                    CompactRegularDayContent(
                        meal = meal,
                        day = model.date,
                        actionsListener = listener,
                        showSwitchButton = shouldShowSwitchButton(),
                        isPreview = isPreview,
                    )
                }
            }
        }
    }
}

@Composable
fun CompactRegularDayContent(
    meal: DailyMenuMealUiModel,
    day: Date,
    actionsListener: WeeklyMenuContentActionsListener,
    showSwitchButton: Boolean = false,
    isPreview: Boolean = false,
) {
    // The header kcal text and the listed food items both come from this one selected group.
    val selectedGroup = meal.selectedGroup
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            // Breakfast skips the extra-large top spacing, while every other category gets it
            // above its header.
            if (meal.category != SectionCategory.BREAKFAST) XLSpacingBox()
            // The switch button appears only when the meal has more than one food item group. With
            // a single group it is hidden whatever showSwitchButton says. A click reports the
            // category, the day, and the selected group's items and id.
            MealHeader(
                meal,
                kcalText = selectedGroup.kcalText,
                showSwitchButton = if (meal.foodItemGroups.size > 1) showSwitchButton else false,
                onChangeEntireMealLoggedState = actionsListener.onChangeEntireMealLoggedState,
                onSwitchClicked = {
                    actionsListener.onSwitchMealClicked(
                        meal.category,
                        day,
                        meal.selectedGroup.foodItems,
                        meal.selectedGroup.id,
                    )
                },
            )
            LargeSpacingBox()

            CompactFoodItems(
                list = selectedGroup.foodItems,
                category = meal.category,
                date = day,
                listener = actionsListener,
                isPreview = isPreview,
            )
        }
    }
}

@Composable
private fun CompactFoodItems(
    list: List<MenuItemUiModel>,
    category: SectionCategory,
    date: Date,
    listener: WeeklyMenuContentActionsListener,
    isPreview: Boolean = false,
) {
    val elevation = Dimens.cardZeroElevation
    val roundedCornerShape = RoundedCornerShape(Dimens.cornerRadius16)
    val backgroundColor = Colors.backgroundLightTranslucent()

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = roundedCornerShape,
        backgroundColor = backgroundColor,
        elevation = elevation,
    ) {
        // sortedBy puts false before true, so items whose isRecipe is true come first. Kotlin's
        // sortedBy is stable, so recipes and foodstuffs each keep their input order.
        Column {
            // Recipes are listed before foodstuffs
            list.sortedBy { !it.isRecipe }.forEachIndexed { index, item ->
                if (item.isRecipe) {
                    // The listener receives a copy with isLogged already set to the requested
                    // state, while the rendered item is left as it is. The info click passes the
                    // item unchanged, together with the date.
                    CompactRecipeItem(
                        recipe = item,
                        onFastLogClicked = {
                            listener.onFastLogClicked(item.copy(isLogged = true), category)
                        },
                        onFastUnLogClicked = {
                            listener.onFastUnLogClicked(item.copy(isLogged = false), category)
                        },
                        onItemClicked = {
                            listener.onItemClicked(item, category, date)
                        },
                        isPreview = isPreview,
                    )
                } else {
                    // Foodstuffs get the same three callbacks as recipes: a logged copy, an
                    // unlogged copy, and the unchanged item with the date.
                    CompactFoodstuffItem(
                        foodstuff = item,
                        onFastLogClicked = {
                            listener.onFastLogClicked(item.copy(isLogged = true), category)
                        },
                        onFastUnLogClicked = {
                            listener.onFastUnLogClicked(item.copy(isLogged = false), category)
                        },
                        onItemClicked = {
                            listener.onItemClicked(item, category, date)
                        },
                        isPreview = isPreview,
                    )
                }
                // The sorted list has the same size as list, so dividers fall only between items.
                // For example, 3 items get dividers after index 0 and index 1.
                if (index < list.size - 1) {
                    SubtleDivider()
                }
            }
        }
    }
}

// --- PREVIEWS ---

@Preview
@Composable
private fun WeeklyMenuCompactListPreview() {
    // The preview needs a Context because the mock loader, the API converter and the unit
    // formatter all take one.
    val context = LocalContext.current

    // Mock API data is translated into domain models first, then converted into UI models, and
    // only the daily menus are kept.
    val weeklyMenus = ApiModelConverter.get(context).translateApiModel(
        Mocks.get(context).mockWeeklyMenus(),
    )
    val dailyMenus = WeeklyMenuRepository.convertToWeeklyMenusUiModel(
        weeklyMenus,
        UnitFormatter(context),
    ).dailyMenus

    // A fresh list state, a new CollapsibleScrollConnection and the preview listener stand in for
    // what a screen would supply. isPreview is set to true.
    WeeklyMenuCompactList(
        dailyMenus = dailyMenus,
        daysListState = rememberLazyListState(),
        scrollConnection = CollapsibleScrollConnection(),
        actionsListener = WeeklyMenuContentActionsListener.PreviewListener,
        isPreview = true,
    )
}

@Preview
@Composable
private fun DayRestricted52ContentPreview() {
    // Shows the fasting card alone with a fixed kcal text and the preview listener.
    FastingSpecialDayCard(kcalText = "500 Kcal", actionsListener = WeeklyMenuContentActionsListener.PreviewListener)
}
