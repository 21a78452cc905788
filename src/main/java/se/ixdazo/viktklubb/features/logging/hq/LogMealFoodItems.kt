/*
 * Logs every food item of a suggested meal into the given section on the view model's current day,
 * and returns what the repository logged.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.LoggedFoodItems
import se.ixdazo.viktklubb.model.SectionCategory

internal suspend fun LoggingHqViewModel.logMealFoodItems(
    meal: SuggestedMeal,
    category: SectionCategory,
    origin: EventOrigin,
): LoggedFoodItems = diaryRepository.logFoodItems(
    foodItems = meal.foodItems,
    dayDate = day,
    category = category,
    origin = origin,
)
