/*
 * Holds a recipe id and, when invoked with a ShipApi, adds that recipe to favourites.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

internal class AddRecipeToFavouritesAction(
    private val recipeId: Long,
) : suspend (ShipApi) -> Unit {
    override suspend fun invoke(api: ShipApi) {
        api.addRecipeToFavourites(recipeId)
    }
}
