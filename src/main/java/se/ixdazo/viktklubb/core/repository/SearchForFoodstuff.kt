/*
 * Searches foodstuffs through ShipApi using the foodstuff search options and converts each hit to
 * a FoodSearchResult.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.FoodSearchResult

/**
 * An empty API result gives an empty list.
 */
internal suspend fun ShipApi.searchForFoodstuff(query: String, service: ApiService): List<FoodSearchResult> =
    this.getFoodSearchResults(query, ApiService.foodstuffSearchOptions())
        .map { service.modelConverter.translateApiModel(it) }
