/*
 * Holds each macronutrient's amount and counts as empty when the amounts sum to exactly zero.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition.composables

import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient

data class SmallNutritionDistributionPieGraphUIModel(
    val values: Map<Macronutrient, Float>
) {
    val isEmpty: Boolean
        get() = values.values.sum() == 0f
}
