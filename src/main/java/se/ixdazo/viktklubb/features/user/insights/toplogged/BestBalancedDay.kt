/*
 * Holds one day's logged energy in kcal, its calories per macronutrient and their energy
 * distribution.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.EnergyDistribution
import se.ixdazo.viktklubb.model.MacronutrientsCalories

data class BestBalancedDay(
    val day: Date,
    val kcal: Float,
    val nutritionKcal: MacronutrientsCalories,
    val energyDistribution: EnergyDistribution,
)
