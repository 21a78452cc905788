/*
 * Passes the recipe post model to ShipApi.createRecipe and returns its Long result directly.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.RecipeApiPostModel

internal suspend fun createRecipeCreatedRecipeId(
    api: ShipApi,
    model: RecipeApiPostModel,
): Long = api.createRecipe(model)
