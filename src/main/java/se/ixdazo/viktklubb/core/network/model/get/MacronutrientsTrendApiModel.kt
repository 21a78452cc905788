/*
 * Models one day: a date string, that day's per-meal macronutrient breakdowns and its daily
 * consumption summary.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class MacronutrientsTrendApiModel(
    val dayDate: String,
    val meals: List<MacronutrientsTrendMealApiModel>,
    val dailyConsumption: DailyConsumptionApiModel,
)
