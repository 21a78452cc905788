/*
 * Deletes one food item from a meal section of the diary on the view model's current day, and
 * returns whatever gratifications the repository reports.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.ReceivedGratifications
import se.ixdazo.viktklubb.model.SectionCategory

internal suspend fun LoggingHqViewModel.deleteMealFoodItem(
    foodItem: FoodItem,
    category: SectionCategory,
    origin: EventOrigin,
): ReceivedGratifications = diaryRepository.deleteFoodItem(
    foodItem = foodItem,
    dayDate = day,
    category = category,
    origin = origin,
)
