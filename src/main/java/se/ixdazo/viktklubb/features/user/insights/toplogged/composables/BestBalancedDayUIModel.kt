/*
 * Bundles a BestBalancedDay with its ready-made day and kcal texts and, for each macronutrient, a
 * display string and an intake status.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged.composables

import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.toplogged.BestBalancedDay

data class BestBalancedDayUIModel(
    val bestBalancedDay: BestBalancedDay,
    val dayText: String,
    val kcalText: String,
    val macronutrientNameAndPercent: Map<Macronutrient, String>,
    val macronutrientIntakeStatus: Map<Macronutrient, MacronutrientIntakeStatus>,
)
