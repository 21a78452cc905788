/*
 * Holds one weekday's value per Macronutrient and a flag for being within recommended ranges.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition.composables

import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient

data class DailyNutrition(
    val weekdayName: String,
    val values: Map<Macronutrient, Float>,
    val inRecommendedRanges: Boolean,
)
