/*
 * Holds one meal's planned food items and whether the day is a fasting day.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.model.FoodItem

data class MenuFoodItems(val items: List<FoodItem>, val fastingDay: Boolean) {

    val isNotEmpty: Boolean
        get() = items.isNotEmpty()
}
