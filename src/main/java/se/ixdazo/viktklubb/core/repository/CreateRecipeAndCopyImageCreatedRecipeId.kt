/*
 * Sends a recipe post model to ShipApi.createRecipe and returns the Long that call yields, with no
 * other work.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.RecipeApiPostModel

internal suspend fun createRecipeAndCopyImageCreatedRecipeId(
    api: ShipApi,
    model: RecipeApiPostModel,
): Long = api.createRecipe(model)
