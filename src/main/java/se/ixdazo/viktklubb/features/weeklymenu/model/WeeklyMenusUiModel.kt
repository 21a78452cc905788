/*
 * Immutable UI state for a week of daily menus, where each update returns a copy with changed days
 * and leaves the original as it was.
 */
package se.ixdazo.viktklubb.features.weeklymenu.model

data class WeeklyMenusUiModel(
    val dailyMenus: List<DailyMenuUiModel>
) {
    /**
     * Every day gets the updated meal, and each DailyMenuUiModel decides whether it applies.
     */
    fun updateMeal(updatedMeal: DailyMenuMealUiModel): WeeklyMenusUiModel = copy(
        dailyMenus = dailyMenus.map { it.updateMeal(updatedMeal) }
    )

    fun updateFoodItem(updatedFoodItem: MenuItemUiModel): WeeklyMenusUiModel = copy(
        dailyMenus = dailyMenus.map {
            // Only days whose date matches the item's day get the update, and the rest are kept as
            // they are.
            if (it.date.isSameDay(updatedFoodItem.day)) it.updateFoodItem(updatedFoodItem)
            else it
        }
    )

    /**
     * Searches all days, meals and food items in order, returning the first item with that id, or
     * null if none matches.
     */
    fun findFoodItem(menuItemId: Long): MenuItemUiModel? {
        return dailyMenus.flatMap { dailyMenu ->
            dailyMenu.meals.flatMap { it.allFoodItems }
        }.firstOrNull { it.menuItemId == menuItemId }
    }

    companion object {

        fun empty(): WeeklyMenusUiModel = WeeklyMenusUiModel(emptyList())
    }
}
