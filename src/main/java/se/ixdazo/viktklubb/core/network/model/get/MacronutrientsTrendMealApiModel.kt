/*
 * Models one meal category's macronutrients four ways: grams, kilocalories, and each of those as
 * percentages, all sharing one value shape.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class MacronutrientsTrendMealApiModel(
    val mealCategory: String,
    val grams: MacronutrientsValuesApiModel,
    val kcal: MacronutrientsValuesApiModel,
    val gramsPercent: MacronutrientsValuesApiModel,
    val kcalPercent: MacronutrientsValuesApiModel,
)
