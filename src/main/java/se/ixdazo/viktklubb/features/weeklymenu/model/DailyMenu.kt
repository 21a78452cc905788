/*
 * Holds one day's menu with its meals, an optional reason the day is excluded and a weekday label;
 * the total kcal adds up each meal's selected group.
 */
package se.ixdazo.viktklubb.features.weeklymenu.model

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

data class DailyMenu(
    val date: Date,
    val excludedDayReason: ExcludedMenuDayReason?,
    val meals: List<MenuMeal>,
    val weekDay: String,
) {
    /**
     * Returns the first meal with that category, or null if there is none.
     */
    fun getMeal(category: SectionCategory): MenuMeal? = meals.find { it.category == category }

    val kcal: Float
        get() {
            var kcal = 0f
            for (meal in meals) kcal += meal.selectedGroup.kcal
            return kcal
        }

    val isFastingDay: Boolean
        get() = excludedDayReason == ExcludedMenuDayReason.FASTING_DAY

    val isNotEmpty: Boolean
        get() = meals.isNotEmpty()
}
