package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.Foodstuff

// Fetches the foodstuff again and returns it as a model object.
suspend fun ApiService.removeFoodstuffFromFavouritesCall(api: ShipApi, foodstuffId: Long) : Foodstuff {
    // The conversion goes through modelConverter, so callers never see the raw API type.
    return modelConverter.translateApiModel(api.getFoodstuff(foodstuffId))
}
