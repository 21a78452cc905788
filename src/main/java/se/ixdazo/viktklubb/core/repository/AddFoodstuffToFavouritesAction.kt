/*
 * Holds a foodstuff id and, when invoked with a ShipApi, adds it to favourites.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

internal class AddFoodstuffToFavouritesAction(
    private val foodstuffId: Long,
) : suspend (ShipApi) -> Unit {
    override suspend fun invoke(api: ShipApi) {
        api.addFoodstuffToFavorites(foodstuffId)
    }
}
