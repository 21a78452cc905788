/*
 * Removes a single menu item's food item from the diary. The diary date is taken from the item's
 * day, while the category and origin come from the caller.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel
import se.ixdazo.viktklubb.model.SectionCategory

internal suspend fun WeeklyMenuViewModel.unLogSingleItem(
    foodItemModel: MenuItemUiModel,
    category: SectionCategory,
    origin: EventOrigin
) {
  removeFoodItemFromDiary(
      foodItem = foodItemModel.foodItem,
      category = category,
      date = foodItemModel.day,
      origin = origin)
}
