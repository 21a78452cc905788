/*
 * Holds one recipe as an immutable data class. It nests other API models for ingredients, energy
 * distribution, macronutrients, rating, tags, owner id and images, plus a copy model from the post
 * package.
 */
package se.ixdazo.viktklubb.core.network.model.get

import se.ixdazo.viktklubb.core.network.model.post.CopyInfoApiModel

/**
 * Every field is a constructor val, so equals and copy() cover all of them. Instructions and
 * instructionSteps are both nullable, so readers must handle either, both or neither being set.
 */
data class RecipeApiModel(
    val id: Long,
    val name: String,
    val brandName: String?,
    val cookingTimeMinutes: Int,
    val createdDate: String,
    val dryWeightGramsPerPortion: Float?,
    val energyDistribution: EnergyDistributionApiModel,
    val foodType: String,
    val ingredients: List<IngredientApiModel>,
    val instructions: String?,
    val instructionSteps: List<RecipeInstructionsStepApiModel>?,
    val isFavourite: Boolean,
    val allowsLactoseGlutenFreeSubstitutes: Boolean,
    val kcalPerUnit: Float?,
    val kind: String,
    val macronutrients: MacronutrientsPerUnitApiModel,
    val portions: Float,
    val rating: RecipeRatingApiModel,
    val tags: TagsApiModel,
    val unitName: String,
    val updatedDate: String,
    val userId: UserIdApiModel,
    val visibilityStatus: String,
    val images: List<ImageApiModel>?,
    val copy: CopyInfoApiModel?
)
