/*
 * Logs a batch of food items for one day and section in a single api call; unlike the single-item
 * path, origin is forwarded whatever the item types.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LoggedFoodItems
import se.ixdazo.viktklubb.model.SectionCategory

suspend fun DiaryRepository.logFoodItemsLogTask(
    foodItems: List<FoodItem>,
    dayDate: Date,
    category: SectionCategory,
    origin: EventOrigin,
): LoggedFoodItems = api.logFoodItems(
    foodItems = foodItems,
    dayDate = dayDate,
    category = category,
    origin = origin
)
