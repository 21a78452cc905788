package se.ixdazo.viktklubb.features.user.insights.you

import kotlinx.coroutines.Deferred
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionTrends
import se.ixdazo.viktklubb.features.user.insights.you.composables.WeeklyNutritionCardUIModel

/**
 * Suspends on await() until the trends arrive; a failed or cancelled Deferred rethrows here.
 */
suspend fun YouViewModel.weeklyNutritionModelDeferred(
    nutritionTrendsDeferred: Deferred<NutritionTrends>
): WeeklyNutritionCardUIModel = repository.getNutritionUIModel(
    startOfWeek = weekStartDate,
    nutritionTrends = nutritionTrendsDeferred.await()
)
