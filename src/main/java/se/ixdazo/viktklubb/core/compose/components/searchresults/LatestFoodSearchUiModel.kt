/*
 * Models one row of a latest-search list. Nested data classes for foodstuffs and recipes override
 * the shared id, position, search record and display name, and pass the same values to the base
 * constructor. Each variant then adds its own description fields.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.localdatabase.LatestFoodSearch
import se.ixdazo.viktklubb.model.FoodStatuses

abstract class LatestFoodSearchUiModel(
    open val id: Long,
    open val position: Int,
    open val latestSearch: LatestFoodSearch,
    open val contentName: String
) {
    /**
     * Read through from latestSearch on every access and may be null.
     */
    val foodStatuses: FoodStatuses?
        @JvmName("getFoodStatuses") get() = latestSearch.foodStatuses

    /**
     * descriptionBrand defaults to an empty string when no brand is given.
     */
    data class Foodstuff(
        override val id: Long,
        override val position: Int,
        override val latestSearch: LatestFoodSearch,
        override val contentName: String,
        val descriptionAmount: String,
        val descriptionKcal: String,
        val descriptionBrand: String = ""
    ) : LatestFoodSearchUiModel(id, position, latestSearch, contentName)

    /**
     * rating defaults to 0 and showRating to true, and imageUrl stays null when no image is given.
     */
    data class Recipe(
        override val id: Long,
        override val position: Int,
        override val latestSearch: LatestFoodSearch,
        override val contentName: String,
        val imageUrl: String? = null,
        val rating: Float = 0f,
        val descriptionPortion: String,
        val descriptionKcal: String,
        val showRating: Boolean = true
    ) : LatestFoodSearchUiModel(id, position, latestSearch, contentName)
}
