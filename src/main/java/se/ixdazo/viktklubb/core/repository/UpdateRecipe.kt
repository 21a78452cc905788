/*
 * Passes a recipe id and post model unchanged to the receiver's updateRecipe call, returning no
 * result.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.RecipeApiPostModel

@JvmName("UpdateRecipe")
internal suspend fun ShipApi.updateRecipe(recipeId: Long, model: RecipeApiPostModel) {
    updateRecipe(recipeId, model)
}
