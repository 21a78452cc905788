/*
 * Carries one weekday's macronutrient amounts keyed by nutrient, plus a flag for whether they fall
 * within recommended ranges.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient

data class DailyNutrition(
    val weekdayName: String,
    val values: Map<Macronutrient, Float>,
    val inRecommendedRanges: Boolean
)
