/*
 * Predicate that is true for a menu meal whose food item groups are empty.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.features.weeklymenu.model.MenuMeal

internal object MealWithoutFoodItemGroups : (MenuMeal) -> Boolean {
    override fun invoke(meal: MenuMeal): Boolean = meal.foodItemGroups.isEmpty()
}
