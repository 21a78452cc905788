/*
 * Carries one menu entry's display data for a given day, copied from a FoodItem, plus a logged
 * flag. foodItemId and foodStatuses are read from the held foodItem on each access, and
 * isFoodstuff is the inverse of isRecipe.
 */
package se.ixdazo.viktklubb.features.weeklymenu.model

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.FoodStatuses

data class MenuItemUiModel(
    val menuItemId: Long,
    val day: Date,
    val foodItem: FoodItem,
    val foodId: Long,
    val name: String,
    val kcal: Float,
    val cookingTimeInMinutes: Int? = null,
    val primaryDescription: String,
    val portions: Float? = null,
    val secondaryDescription: String,
    val imageUrl: String? = null,
    val isRecipe: Boolean,
    val isLogged: Boolean = false
) {
    val foodItemId: Long
        get() = foodItem.id
    val isFoodstuff: Boolean
        get() = !this.isRecipe
    val foodStatuses: FoodStatuses
        get() = foodItem.foodStatuses

    companion object {
        /**
         * Builds the model from a FoodItem. The item's id fills both menuItemId and foodItemId,
         * amount becomes portions, and imageUrl is the image's high-resolution URL, or null when
         * the item has no image. isLogged keeps its false default.
         */
        fun withFoodItem(
            foodItem: FoodItem,
            day: Date,
            primaryDescription: String,
            secondaryDescription: String
        ): MenuItemUiModel {
            return MenuItemUiModel(
                menuItemId = foodItem.id,
                day = day,
                foodItem = foodItem,
                foodId = foodItem.foodId,
                name = foodItem.name,
                kcal = foodItem.kcal,
                cookingTimeInMinutes = foodItem.cookingTimeInMinutes,
                primaryDescription = primaryDescription,
                portions = foodItem.amount,
                secondaryDescription = secondaryDescription,
                imageUrl = foodItem.image?.highResUrl,
                isRecipe = foodItem.isRecipe
            )
        }
    }
}
