/*
 * Shows one day of the weekly menu; updates return new copies, replacing one food item by
 * menuItemId or a whole meal by category.
 */
package se.ixdazo.viktklubb.features.weeklymenu.model

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weekday

data class DailyMenuUiModel(
    val date: Date,
    val meals: List<DailyMenuMealUiModel>,
    val excludedDayReason: ExcludedMenuDayReason?,
    val weekDay: Weekday,
    val kcalText: String,
) {
    val isEntireSelectedGroupLogged: Boolean
        get() = meals.all { it.isEntireSelectedGroupLogged }

    val isEmpty: Boolean
        get() = meals.sumOf { it.allFoodItems.size } == 0

    val isFastingDay: Boolean
        get() = excludedDayReason == ExcludedMenuDayReason.FASTING_DAY

    fun updateFoodItem(updatedFoodItem: MenuItemUiModel): DailyMenuUiModel {
        val id = updatedFoodItem.menuItemId
        // Items dated outside this date's week leave the model unchanged; otherwise only meals and
        // groups that contain the id are copied, so untouched ones keep their instances, and every
        // item with that id is replaced.
        return if (!date.isWithinWeek(updatedFoodItem.day)) this
        else copy(
            meals = meals.map { meal ->
                if (meal.allFoodItems.any { it.menuItemId == id }) meal.copy(
                    foodItemGroups = meal.foodItemGroups.map { group ->
                        if (group.foodItems.any { it.menuItemId == id }) group.copy(
                            foodItems = group.foodItems.map { item ->
                                if (item.menuItemId == id) updatedFoodItem else item
                            },
                        ) else group
                    },
                ) else meal
            },
        )
    }

    /**
     * Replaces every meal that shares the updated meal's category; if none matches, the meals stay
     * the same.
     */
    fun updateMeal(updatedMeal: DailyMenuMealUiModel) =
        copy(meals = meals.map { if (it.category == updatedMeal.category) updatedMeal else it })
}
