/*
 * Holds one foodstuff search hit, where the brand, quick-store flag, kcal, food type and
 * macronutrients may be null but the favourite flag is always present.
 */
package se.ixdazo.viktklubb.core.network.model.get

import se.ixdazo.viktklubb.model.FoodType

data class FoodstuffSearchResultApiModel (
    val id: Long,
    val name: String,
    val brandName: String?,
    val unitName: String,
    val quickStore: Boolean?,
    val kcalPerUnit: Float?,
    val isFavourite: Boolean,
    val foodType: FoodType?,
    val macronutrients: MacronutrientsPerUnitApiModel?,
)
