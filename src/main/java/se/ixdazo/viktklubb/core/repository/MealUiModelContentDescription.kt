/*
 * Supplies a food item's name as its content description text.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.model.FoodItem

object MealUiModelContentDescription : (FoodItem) -> CharSequence {
    override fun invoke(foodItem: FoodItem): CharSequence = foodItem.name
}
