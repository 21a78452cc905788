/*
 * Groups one day's macronutrient values in grams and kcal, with their percentages, plus a Float
 * total of kcal.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class DailyConsumption(
    val grams: MacronutrientsValuesApiModel,
    val kcal: MacronutrientsValuesApiModel,
    val gramsPercent: MacronutrientsValuesApiModel,
    val kcalPercent: MacronutrientsValuesApiModel,
    val totalKcal: Float
)
