package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.FoodSearchResult

// All filters are left at their defaults.
internal suspend fun ShipApi.searchForRecipe(nullableQuery: String?, service: ApiService): List<FoodSearchResult> =
    this.getRecipes(
        query = nullableQuery,
        options = ApiService.recipeSearchOptions()
    )
        .map { service.modelConverter.translateApiModel(it) }
