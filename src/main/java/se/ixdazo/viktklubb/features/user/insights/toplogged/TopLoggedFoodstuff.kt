/*
 * Holds one foodstuff entry of a top-logged list as an immutable value, with the shared
 * TopLoggedItem fields plus foodstuff-only data.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.EnergyDistribution
import se.ixdazo.viktklubb.model.FoodType
import se.ixdazo.viktklubb.model.MacronutrientsPerUnit

/**
 * Adds quickLogItem and unit to the interface fields; equality compares all ten properties.
 */
data class TopLoggedFoodstuff(
    override val count: Int,
    override val id: Long,
    override val name: String,
    override val brandName: String?,
    override val foodType: FoodType,
    override val kcal: Float,
    override val macronutrients: MacronutrientsPerUnit?,
    override val energyDistribution: EnergyDistribution?,
    val quickLogItem: Boolean,
    val unit: AmountUnit,
) : TopLoggedItem
