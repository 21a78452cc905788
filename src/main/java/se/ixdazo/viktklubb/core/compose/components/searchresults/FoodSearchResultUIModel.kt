/*
 * Models one food search hit for display, as either a recipe or a foodstuff, each keeping its
 * FoodSearchResult alongside the ready-made text; since the class is sealed, a when over both
 * variants is exhaustive.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.FoodStatuses

/**
 * Each variant passes its own values up, so code holding only the base type can read id,
 * contentName and position from either variant.
 */
sealed class FoodSearchResultUIModel(
    open val id: Long,
    open val searchResult: FoodSearchResult,
    open val contentName: String,
    open val position: Int
) {
    data class Recipe(
        override val id: Long,
        override val searchResult: FoodSearchResult,
        override val contentName: String,
        override val position: Int = 0,
        val imageUrl: String? = null,
        val rating: Float,
        val descriptionPortion: String,
        val descriptionKcal: String,
        val showRating: Boolean = true
    ) : FoodSearchResultUIModel(id, searchResult, contentName, position)

    /**
     * Like Recipe, position falls back to 0 when it is not given.
     */
    data class Foodstuff(
        override val id: Long,
        override val searchResult: FoodSearchResult,
        override val contentName: String,
        override val position: Int = 0,
        val descriptionAmount: String,
        val descriptionKcal: String,
        val descriptionBrand: String = ""
    ) : FoodSearchResultUIModel(id, searchResult, contentName, position)

    /**
     * Not stored: it is read from searchResult on each access.
     */
    val foodStatuses: FoodStatuses
        get() = searchResult.foodStatuses
}
