/*
 * Deletes a recipe by id through ShipApi and returns nothing.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

internal suspend fun deleteRecipeCall(api: ShipApi, recipeId: Long) {
    api.deleteRecipe(recipeId)
}
