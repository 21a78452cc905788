/*
 * Removes only the image of a recipe, by recipe id, through ShipApi.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

internal suspend fun deleteRecipeImageCall(api: ShipApi, recipeId: Long) {
    api.deleteRecipeImage(recipeId)
}
