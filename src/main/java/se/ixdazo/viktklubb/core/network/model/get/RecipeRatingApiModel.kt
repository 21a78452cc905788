/*
 * Holds rating figures for one recipe; only recipeId is non-null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class RecipeRatingApiModel(
    val ratingAverage: Float?,
    val ratingCount: Int?,
    val ratingSum: Int?,
    val recipeId: Long,
    val userRecipeRating: Int?
)
