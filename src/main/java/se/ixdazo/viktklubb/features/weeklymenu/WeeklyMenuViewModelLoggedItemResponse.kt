/*
 * Inserts a menu item's food item into the diary under the given meal category and origin. The
 * diary date comes from the item's own day, not from a separate parameter.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.SectionCategory

private suspend fun WeeklyMenuViewModel.loggedItemResponse(
    foodItemModel: MenuItemUiModel,
    category: SectionCategory,
    origin: EventOrigin
): LogFoodItemResult =
    insertFoodItemToDiary(foodItemModel.foodItem, category, foodItemModel.day, origin)
