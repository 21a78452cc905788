/*
 * Builds the weekly nutrition card model for the current week from nutrition trends, which the
 * class takes already computed and the extension function awaits itself.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionTrends
import se.ixdazo.viktklubb.features.user.insights.you.composables.WeeklyNutritionCardUIModel
import kotlinx.coroutines.Deferred

private class WeeklyNutritionModelDeferred(
    private val viewModel: YouViewModel,
    private val nutritionTrends: NutritionTrends
) {
    suspend operator fun invoke(): WeeklyNutritionCardUIModel = viewModel.repository.getNutritionUIModel(
        startDate = viewModel.weekStartDate,
        trends = nutritionTrends
    )
}

/**
 * Suspends until the trends deferred completes; if it failed or was cancelled, await rethrows and
 * no model is built.
 */
suspend fun YouViewModel.weeklyNutritionModelDeferred(
    nutritionTrendsDeferred: Deferred<NutritionTrends>
): WeeklyNutritionCardUIModel = repository.getNutritionUIModel(
    startDate = weekStartDate,
    trends = nutritionTrendsDeferred.await()
)
