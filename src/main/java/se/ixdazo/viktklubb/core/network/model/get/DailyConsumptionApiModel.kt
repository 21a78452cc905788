/*
 * Holds the same four macronutrient groupings as DailyConsumption but has no totalKcal field.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class DailyConsumptionApiModel(
    val grams: MacronutrientsValuesApiModel,
    val kcal: MacronutrientsValuesApiModel,
    val gramsPercent: MacronutrientsValuesApiModel,
    val kcalPercent: MacronutrientsValuesApiModel
)
