/*
 * Describes the fields every top-logged entry exposes; being sealed, its implementations must
 * share this module and package, so a when over subtypes can be exhaustive.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

import se.ixdazo.viktklubb.model.EnergyDistribution
import se.ixdazo.viktklubb.model.FoodType
import se.ixdazo.viktklubb.model.MacronutrientsPerUnit

/**
 * isFoodstuff reads foodType, not the subtype, so any entry with another foodType reports false.
 */
sealed interface TopLoggedItem {

    val id: Long
    val count: Int
    val name: String
    val brandName: String?
    val foodType: FoodType
    val kcal: Float
    val macronutrients: MacronutrientsPerUnit?
    val energyDistribution: EnergyDistribution?

    fun isFoodstuff() = foodType == FoodType.SYSTEM_FOODSTUFF || foodType == FoodType.USER_FOODSTUFF
}
