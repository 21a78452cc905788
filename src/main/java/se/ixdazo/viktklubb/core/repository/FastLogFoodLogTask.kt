/*
 * Logs one food item for a day and diary section through the repository's api, passing the view
 * model's food item and the caller's origin unchanged for every item type.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.databinding.FoodItemVHM
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.SectionCategory

suspend fun DiaryRepository.fastLogFoodLogTask(
    item: FoodItemVHM,
    day: Date,
    category: SectionCategory,
    origin: EventOrigin,
): LogFoodItemResult = api.logFoodItem(
    foodItem = item.foodItem,
    dayDate = day,
    category = category,
    origin = origin
)
