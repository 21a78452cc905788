/*
 * Removes every logged item of a meal's selected group from the diary and confirms this with a
 * toast. The items are first marked as not logged and pushed to the view through updateItems, so
 * the screen changes before the diary removal call runs.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ShowInfoToast
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuMealUiModel

internal suspend fun WeeklyMenuViewModel.unLogEntireMeal(meal: DailyMenuMealUiModel) {
  val originalGroup = meal.selectedGroup.loggedItems
  val originalFoodItems =
      originalGroup.map { menuItemUiModel -> menuItemUiModel.copy(isLogged = false) }
  // The view gets the copies with isLogged set to false, not the original logged models.
  updateItems(originalFoodItems)
  val foodItems = originalFoodItems.map { it.foodItem }
  val origin = EventOrigin.button("Fast log meal @ Weekly menu")
  removeFoodItemsFromDiary(
      foodItems = foodItems, category = meal.category, date = meal.day, origin = origin)
  // The toast names the meal's category, localized and capitalized for the current locale.
  sendEvent(
      ShowInfoToast(
          text =
              res.getString(
                  R.string.label_meal_deleted_toast,
                  res.getCategoryLocalizedName(meal.category).capitalizeCurrentLocale()),
          iconResId = R.drawable.ic_check_white_24dp))
}
