/*
 * Loads nutrition trends from the repository for the week beginning at weekStartDate.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionTrends

suspend fun YouViewModel.nutritionTrendsDeferred(): NutritionTrends =
    repository.getNutritionTrends(weekStartDate)
