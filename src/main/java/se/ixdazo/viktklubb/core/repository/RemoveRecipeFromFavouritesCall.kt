/*
 * Sends the recipe id to the api's remove-from-favourites call, returning nothing.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

suspend fun ApiService.removeRecipeFromFavouritesCall(api: ShipApi, recipeId: Long) {
    api.removeRecipeFromFavourites(recipeId)
}
