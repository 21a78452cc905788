/*
 * Searches ingredient foodstuffs through ShipApi, converts each hit and sets every result's amount
 * to 100.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.FoodSearchResult

/**
 * The copy overwrites whatever amount the converter set, while the other fields keep their
 * converted values.
 */
internal suspend fun ShipApi.searchForRecipeIngredient(query: String, service: ApiService): List<FoodSearchResult> =
    this.getFoodstuffs(query, ApiService.ingredientsSearchOptions())
        .map { service.modelConverter.translateApiModel(it) }
        .map { it.copy(amount = 100F) }
