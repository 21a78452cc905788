/*
 * Describes a food item with energy per unit, an optional nutrient breakdown, images, a unit name
 * and copy details.
 */
package se.ixdazo.viktklubb.core.network.model.get

import se.ixdazo.viktklubb.core.network.model.post.CopyInfoApiModel

/**
 * Only cookingTimeMinutes and portions have defaults, so every other field, nullable or not, must
 * be passed when constructing.
 */
data class FoodApiModel(
    val id: Long,
    val brandName: String?,
    val energyDistribution: EnergyDistributionApiModel?,
    val kcalPerUnit: Float,
    val kind: String,
    val macronutrients: MacronutrientsPerUnitApiModel?,
    val name: String,
    val quickStore: Boolean,
    val isFavourite: Boolean,
    val unitName: String?,
    val cookingTimeMinutes: Int? = null,
    val portions: Int? = null,
    val images: List<ImageApiModel>?,
    val foodType: String,
    val copy: CopyInfoApiModel?,
)
