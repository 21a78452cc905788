/*
 * Wraps a list of per-day macronutrient entries under a single macronutrients field.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class MacronutrientsTrendsApiModel(
    val macronutrients: List<MacronutrientsTrendApiModel>,
)
