/*
 * Holds the identity of a FoodItem: its foodId, its searchResourceType turned to text with
 * toString, its name, and its isQuickKcal flag as quickStore.
 */
package se.ixdazo.viktklubb.core.network.model.post

import se.ixdazo.viktklubb.model.FoodItem

data class FoodApiPostModel(
    val id: Long,
    val kind: String,
    val name: String? = null,
    val quickStore: Boolean = false
) {
    companion object {
        fun withFoodItem(foodItem: FoodItem): FoodApiPostModel = FoodApiPostModel(
            id = foodItem.foodId,
            kind = foodItem.searchResourceType.toString(),
            name = foodItem.name,
            quickStore = foodItem.isQuickKcal
        )
    }
}
