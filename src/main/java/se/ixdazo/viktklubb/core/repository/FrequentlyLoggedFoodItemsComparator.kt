/*
 * Sorts recipes before non-recipes: negating isRecipe makes recipes false, which compareValues
 * ranks first.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.model.FoodItem

class FrequentlyLoggedFoodItemsComparator : Comparator<FoodItem> {
    override fun compare(foodItem1: FoodItem, foodItem2: FoodItem): Int =
        compareValues(!foodItem1.isRecipe, !foodItem2.isRecipe)
}
