package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionTrends
import se.ixdazo.viktklubb.features.user.insights.you.composables.WeeklyNutritionCardUIModel

/**
 * Trends are fixed at construction, while the week start is read from the view model on each call.
 */
private class WeeklyNutritionModelDeferred(
    private val viewModel: YouViewModel,
    private val nutritionTrends: NutritionTrends
) {
    suspend operator fun invoke(): WeeklyNutritionCardUIModel = viewModel.repository.getNutritionUIModel(
        weekStartDate = viewModel.weekStartDate,
        trends = nutritionTrends
    )
}
