/*
 * Request body for rating a recipe; sharedRecipeToken may be null.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class RecipeRatingApiPostModel (
    val recipeRating: Int,
    val sharedRecipeToken: String?
)
