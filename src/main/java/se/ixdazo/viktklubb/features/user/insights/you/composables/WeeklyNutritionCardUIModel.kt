/*
 * Immutable state for the weekly nutrition card, with per-macronutrient names, recommendations and
 * hit flags beside a daily distribution list.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.nutrition.Nutritions

/**
 * Only dailyDistributionMessage may be null, and nothing makes the three maps share Macronutrient
 * keys.
 */
data class WeeklyNutritionCardUIModel(
    val message: InsightsCardMessage,
    val nutritions: Nutritions,
    val nameLines: Map<Macronutrient, String>,
    val recommendedLines: Map<Macronutrient, String>,
    val recommendationHits: Map<Macronutrient, Boolean>,
    val dailyDistribution: List<DailyNutrition>,
    val dailyDistributionMessage: String?,
)
