/*
 * Describes one meal: its name, section category and food item groups.
 */
package se.ixdazo.viktklubb.features.weeklymenu.model

import se.ixdazo.viktklubb.model.SectionCategory

data class MenuMeal(
    val name: String,
    val category: SectionCategory,
    val foodItemGroups: List<FoodItemGroup>
) {
    /**
     * Throws NoSuchElementException when no group is selected.
     */
    val selectedGroup: FoodItemGroup
        get() = foodItemGroups.first { it.selected }
}
