/*
 * Holds one recipe entry of a top-logged list, adding an optional image to the shared fields.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

import se.ixdazo.viktklubb.model.EnergyDistribution
import se.ixdazo.viktklubb.model.FoodImage
import se.ixdazo.viktklubb.model.FoodType
import se.ixdazo.viktklubb.model.MacronutrientsPerUnit

/**
 * hasImage defaults to image != null at construction, so copy(image = null) on an imaged recipe
 * keeps hasImage true unless it is passed too.
 */
data class TopLoggedRecipe(
    override val count: Int,
    override val id: Long,
    override val name: String,
    override val brandName: String?,
    override val foodType: FoodType,
    override val kcal: Float,
    override val macronutrients: MacronutrientsPerUnit?,
    override val energyDistribution: EnergyDistribution?,
    val image: FoodImage?,
    val hasImage: Boolean = image != null,
) : TopLoggedItem
