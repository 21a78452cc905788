/*
 * Bundles display strings, per-Macronutrient labels and hit flags, and a list of DailyNutrition
 * entries with its own message, for one weekly card.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition.composables

import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.nutrition.Nutritions

data class WeeklyNutritionCardUIModel(
    val message: String,
    val nutritions: Nutritions,
    val nameLines: Map<Macronutrient, String>,
    val recommendedLines: Map<Macronutrient, String>,
    val recommendationHits: Map<Macronutrient, Boolean>,
    val dailyDistribution: List<DailyNutrition>,
    val dailyDistributionMessage: String,
)
