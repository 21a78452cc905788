/*
 * Models food search results for display as three variants (a foodstuff, a calorie-only entry and
 * a recipe) that share an id, the underlying FoodItem, a display name and a logged flag. Callers
 * can hold any variant as FoodItemUiModel and change state through the two abstract copy methods.
 * Each variant implements these with its data-class copy, so the concrete type and its description
 * fields carry over.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.model.FoodItem

abstract class FoodItemUiModel(
    open val id: String,
    open val foodItem: FoodItem,
    open val contentName: String,
    open val logged: Boolean = false,
    open val showFastLogButton: Boolean = false,
) {
    /**
     * Only descriptionBrand has a default (empty), so amount and kcal texts must always be
     * supplied.
     */
    data class Foodstuff(
        override val id: String,
        override val foodItem: FoodItem,
        override val contentName: String,
        override val logged: Boolean = false,
        override val showFastLogButton: Boolean = false,
        val descriptionAmount: String,
        val descriptionKcal: String,
        val descriptionBrand: String = "",
    ) : FoodItemUiModel(id, foodItem, contentName, logged, false) {
        override fun copyWithNewLoggedStatus(logged: Boolean): FoodItemUiModel = copy(logged = logged)

        override fun copyWithNewItem(foodItem: FoodItem): FoodItemUiModel = copy(foodItem = foodItem)
    }

    data class Kcal(
        override val id: String,
        override val foodItem: FoodItem,
        override val contentName: String,
        override val logged: Boolean = false,
        override val showFastLogButton: Boolean = false,
        val descriptionKcal: String,
    ) : FoodItemUiModel(id, foodItem, contentName, logged, false) {
        override fun copyWithNewLoggedStatus(logged: Boolean): FoodItemUiModel = copy(logged = logged)

        override fun copyWithNewItem(foodItem: FoodItem): FoodItemUiModel = copy(foodItem = foodItem)
    }

    /**
     * Unlike the other variants, this one adds rating data and an optional image URL.
     */
    data class Recipe(
        override val id: String,
        override val foodItem: FoodItem,
        override val contentName: String,
        override val logged: Boolean = false,
        override val showFastLogButton: Boolean = false,
        val imageUrl: String? = null,
        val rating: Float,
        val descriptionPortion: String,
        val descriptionKcal: String,
        val showRating: Boolean = true,
    ) : FoodItemUiModel(id, foodItem, contentName, logged, false) {
        override fun copyWithNewLoggedStatus(logged: Boolean): FoodItemUiModel = copy(logged = logged)

        override fun copyWithNewItem(foodItem: FoodItem): FoodItemUiModel = copy(foodItem = foodItem)
    }

    /**
     * Returns a new instance of the same variant; the receiver is left unchanged.
     */
    abstract fun copyWithNewLoggedStatus(logged: Boolean): FoodItemUiModel

    /**
     * Swaps only the FoodItem; display texts keep their old values unless rebuilt separately.
     */
    abstract fun copyWithNewItem(foodItem: FoodItem): FoodItemUiModel
}
