/*
 * Passes the recipe id and share token straight to the api's rating removal; a null share token is
 * forwarded unchanged.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

suspend fun ApiService.removeRecipeRatingCall(api: ShipApi, recipeId: Long, shareToken: String?) {
    api.removeRecipeRating(recipeId, shareToken)
}
