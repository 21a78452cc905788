/*
 * Pairs a nested FoodApiPostModel with the amount, position, unit and optional EventOrigin of one
 * FoodItem; the two factories differ only in how kcal and unit are filled.
 */
package se.ixdazo.viktklubb.core.network.model.post

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.FoodItem

data class FoodItemApiPostModel(
    val food: FoodApiPostModel,
    val kcal: Float? = null,
    val amount: Float,
    val position: Int,
    val unit: String,
    val origin: EventOrigin? = null
) {
    companion object {
        /**
         * Leaves kcal null and takes the unit string from the caller instead of the item's own
         * unit.
         */
        fun withFoodItemAndApiUnit(foodItem: FoodItem, unit: String, origin: EventOrigin? = null): FoodItemApiPostModel =
            FoodItemApiPostModel(
                food = FoodApiPostModel.withFoodItem(foodItem),
                kcal = null,
                amount = foodItem.amount,
                position = foodItem.position,
                unit = unit,
                origin = origin
            )

        /**
         * Copies the item's kcal and uses the apiName of its unit.
         */
        fun withFoodItem(foodItem: FoodItem, origin: EventOrigin? = null): FoodItemApiPostModel =
            FoodItemApiPostModel(
                food = FoodApiPostModel.withFoodItem(foodItem),
                kcal = foodItem.kcal,
                amount = foodItem.amount,
                position = foodItem.position,
                unit = foodItem.unit.apiName,
                origin = origin
            )
    }
}
