/*
 * Invoking it with a ShipApi fetches the foodstuff by id, then turns the API model into a
 * Foodstuff with the given ApiService's model converter.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.Foodstuff

internal class FetchFoodstuffForFavouritesAction(
    private val service: ApiService,
    private val foodstuffId: Long,
) : suspend (ShipApi) -> Foodstuff {
    override suspend fun invoke(api: ShipApi): Foodstuff {
        return service.modelConverter.translateApiModel(api.getFoodstuff(foodstuffId))
    }
}
