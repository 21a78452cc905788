/*
 * Holds one Float per macronutrient; the unit comes from the meal field holding it.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class MacronutrientsValuesApiModel(
    val protein: Float,
    val carbs: Float,
    val fat: Float,
    val alcohol: Float,
)
