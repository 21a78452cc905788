/*
 * Logs the food items of an earlier meal into a section on a day the caller passes in, and returns
 * the repository's logged items.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.searchresults.MealUiModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LoggedFoodItems
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Inside this function the day parameter shadows the view model's own day, so the explicit
 * argument is the one sent to the repository.
 */
internal suspend fun LoggingHqViewModel.logSameAsBeforeMealItems(
    mealUiModel: MealUiModel,
    day: Date,
    category: SectionCategory,
    origin: EventOrigin
): LoggedFoodItems =
    diaryRepository.logFoodItems(
        foodItems = mealUiModel.meal.foodItems,
        dayDate = day,
        category = category,
        origin = origin,
    )
