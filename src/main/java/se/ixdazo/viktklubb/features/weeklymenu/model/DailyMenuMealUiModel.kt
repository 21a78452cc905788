/*
 * Shows one meal slot of a day as alternative food item groups; the selected-group properties and
 * the lookup use the first group marked selected, and throw if no group is.
 */
package se.ixdazo.viktklubb.features.weeklymenu.model

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

data class DailyMenuMealUiModel(
    val category: SectionCategory,
    val foodItemGroups: List<FoodItemGroupUiModel>,
    val day: Date,
) {
    companion object {
        /**
         * Placeholder meal with no groups, so isEmpty is true, but selectedGroup would throw
         * NoSuchElementException.
         */
        fun empty() = DailyMenuMealUiModel(
            category = SectionCategory.DINNER,
            foodItemGroups = listOf(),
            day = Date.now(),
        )
    }

    val selectedGroup: FoodItemGroupUiModel
        get() = foodItemGroups.first { it.selected }

    /**
     * Checks only the first group, not the selected one, and throws when the group list is empty.
     */
    val hasRecipes: Boolean
        get() = foodItemGroups.first().foodItems.count { it.isRecipe } > 0

    val allFoodItems: List<MenuItemUiModel>
        get() = foodItemGroups.flatMap { it.foodItems }

    val selectedGroupFoodItems: List<MenuItemUiModel>
        get() = foodItemGroups.first { it.selected }.foodItems

    val isEntireSelectedGroupLogged: Boolean
        get() = selectedGroup.foodItems.all { it.isLogged }

    val isEmpty: Boolean
        get() = foodItemGroups.sumOf { it.foodItems.size } == 0

    fun findItemInSelectedGroup(menuItemId: Long) = foodItemGroups
        .first { it.selected }
        .foodItems
        .first { it.menuItemId == menuItemId }
}
