/*
 * Holds a foodstuff's name, brand, density, energy, macronutrient percentages and custom units as
 * immutable values; kcal and protein are the only non-nullable numbers.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class FoodstuffApiPostModel(
    val name: String,
    val brandName: String?,
    val gramsPerMilliliter: Float?,
    val kcalPer100g: Int,
    val customUnits: List<FoodstuffUnitApiPostModel>,
    val unitName: String,
    val fatPercent: Int?,
    val carbohydratePercent: Int?,
    val proteinPercent: Int,
    val alcoholPercent: Int?
)
