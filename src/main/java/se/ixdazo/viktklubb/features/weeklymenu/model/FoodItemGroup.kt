/*
 * Adds up the calories of a group's food items for menu totals.
 */
package se.ixdazo.viktklubb.features.weeklymenu.model

import se.ixdazo.viktklubb.model.FoodItem

/**
 * A selectable group of [FoodItem]s.
 */
data class FoodItemGroup(
    val id: Long,
    val foodItems: List<FoodItem>,
    val selected: Boolean = false,
) {
    val kcal: Float
        get() {
            // Starts at zero, so an empty group has 0 kcal.
            var kcal = 0f
            for (item in foodItems) kcal += item.kcal
            return kcal
        }
}
