package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.FoodSearchResult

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
    // Null filters are passed on unchanged. The options argument is positional after named ones,
    // which Kotlin only allows while it sits in its own parameter slot, so reordering the
    // getRecipes parameters breaks this call.
    return this.getRecipes(
        query = nullableQuery,
        maxKcal = maxKcalFilterValue,
        diet = dietFiltersValues,
        meal = mealFiltersValues,
        mainIngredient = mainIngredientFiltersValues,
        theme = themeFiltersValues,
        author = authorFiltersValues,
        type = typeOfDishFiltersValues,
        minRating = minRatingFilterValue,
        ApiService.recipeSearchOptions()
    ).map { service.modelConverter.translateApiModel(it) }
}
