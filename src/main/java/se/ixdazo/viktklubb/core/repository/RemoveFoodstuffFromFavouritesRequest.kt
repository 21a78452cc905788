/*
 * Removes a foodstuff from favourites by forwarding its id to the API.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

internal suspend fun ShipApi.removeFoodstuffFromFavouritesRequest(foodstuffId: Long) {
    removeFoodstuffFromFavorites(foodstuffId)
}
