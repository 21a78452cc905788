/*
 * Sorts non-recipe items before recipes, since compareValues ranks false below true.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.model.FoodItem

class MealUiModelComparator : Comparator<FoodItem> {
    override fun compare(foodItem1: FoodItem, foodItem2: FoodItem): Int =
        compareValues(foodItem1.isRecipe, foodItem2.isRecipe)
}
