/*
 * Logs a single food item through the repository's api, forwarding the analytics origin only when
 * the item is a foodstuff.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.SectionCategory

suspend fun DiaryRepository.logFoodItemLogTask(
    foodItem: FoodItem,
    dayDate: Date,
    category: SectionCategory,
    origin: EventOrigin,
): LogFoodItemResult =
    api.logFoodItem(
        foodItem = foodItem,
        dayDate = dayDate,
        category = category,
        origin = if (foodItem.isFoodstuff) origin else null
    )
