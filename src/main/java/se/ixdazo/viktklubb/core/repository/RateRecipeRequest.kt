/*
 * Posts a recipe rating, with an optional share token, for the given recipe id.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.RecipeRatingApiPostModel

internal suspend fun ShipApi.rateRecipeRequest(rating: Int, shareToken: String?, recipeId: Long) {
    rateRecipe(recipeId, RecipeRatingApiPostModel(rating, shareToken))
}
