/*
 * Logs every not-yet-logged item of a meal's selected group to the diary and keeps the menu UI in
 * step. The menu first shows the items as logged before the diary write on the IO dispatcher. It
 * is then updated again with the food items the diary returns. Finally the gratification resolver
 * handles the result, and a confirmation toast with the localized meal category is sent only when
 * no gratification applies.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ShowInfoToast
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuMealUiModel
import se.ixdazo.viktklubb.model.LoggedFoodItems

internal suspend fun WeeklyMenuViewModel.logEntireMealAndUpdate(meal: DailyMenuMealUiModel) {
    // Optimistic update UI
    val updatedMenuItems = meal.selectedGroup.unLoggedItems.map { it.copy(isLogged = true) }
    // Marks the items as logged before the diary write, so the screen responds at once.
    updateItems(updatedMenuItems)

    // Log the unlogged items to the diary
    val loggedItems: LoggedFoodItems =
            withContext(Dispatchers.IO) {
                val items = meal.selectedGroup.unLoggedItems
                insertFoodItemsToDiary(
                        items.map { it.foodItem },
                        meal.category,
                        meal.day,
                        EventOrigin.button("Fast log meal @ Weekly menu")
                )
            }
    // Update the menu state with the logged items.
    withContext(Dispatchers.Default) {
                // Each returned food item is matched back to its menu item by menuItemId, so the
                // menu shows the diary's version of the food.
                loggedItems.foodItems.map { it -> meal.findItemInSelectedGroup(it.menuItemId).copy(foodItem = it, isLogged = true) }
            }
            .let(::updateItems)

    // Resolve the response and show a confirmation toast
    gratificationResolver.resolveResponse(loggedItems, doIfNoGratification = {
        sendEvent(
                ShowInfoToast(
                        res.getString(R.string.label_meal_logged_toast, res.getCategoryLocalizedName(meal.category).capitalizeCurrentLocale()),
                        R.drawable.ic_check_white_24dp
                )
        )
    })
}
