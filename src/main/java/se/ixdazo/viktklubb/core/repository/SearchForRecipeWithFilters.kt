/*
 * Runs a recipe search with optional filters through ShipApi and converts each returned recipe to
 * a FoodSearchResult. Each argument maps one-to-one onto a getRecipes parameter. The recipe search
 * options are always applied, so callers choose only the query and the filters.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.FoodSearchResult

/**
 * The rating and kcal limits are forwarded without any range check, so a value such as 0 reaches
 * the API as given.
 */
internal suspend fun ShipApi.searchForRecipeWithFilters(
    nullableQuery: String?,
    maxKcalFilterValue: Int?,
    dietFiltersValues: List<String>?,
    mealFiltersValues: List<String>?,
    mainIngredientFiltersValues: List<String>?,
    themeFiltersValues: List<String>?,
    authorFiltersValues: List<String>?,
    typeOfDishFiltersValues: List<String>?,
    minRatingFilterValue: Float?,
    service: ApiService
): List<FoodSearchResult> {
    // Null filters are passed on unchanged.
    return this.getRecipes(
        query = nullableQuery,
        maxKcal = maxKcalFilterValue,
        dietFilters = dietFiltersValues,
        mealFilters = mealFiltersValues,
        mainIngredientFilters = mainIngredientFiltersValues,
        themeFilters = themeFiltersValues,
        authorFilters = authorFiltersValues,
        typeOfDishFilters = typeOfDishFiltersValues,
        rating = minRatingFilterValue,
        options = ApiService.recipeSearchOptions()
    ).map { service.modelConverter.translateApiModel(it) }
}
