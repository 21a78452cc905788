/*
 * Fetches a foodstuff by id and converts the API model into the app's Foodstuff through the
 * service's model converter.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.Foodstuff

suspend fun ShipApi.foodstuffAfterDisconnect(service: ApiService, foodstuffId: Long): Foodstuff {
    val apiModel = getFoodstuff(foodstuffId)
    return service.modelConverter.translateApiModel(apiModel)
}
