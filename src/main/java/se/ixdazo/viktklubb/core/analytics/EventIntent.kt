/*
 * Names the action that an analytics event records, and maps a logged food item to one of three
 * log intents. For a FoodItem the quick-log flag is checked before isRecipe, so a quick-log recipe
 * counts as logged calories. The companion getters build a new instance on each access, but
 * instances with the same name compare equal because this is a data class.
 */
package se.ixdazo.viktklubb.core.analytics

import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel
import se.ixdazo.viktklubb.model.FoodItem

data class EventIntent(val name: String) {
    override fun toString(): String {
        return name
    }

    companion object {
        fun getFoodLoggedEventIntent(foodItem: FoodItem): EventIntent = when {
            foodItem.quickLogItem -> quickKcalLoggedEventIntent
            foodItem.isRecipe -> recipeLoggedEventIntent
            else -> foodstuffLoggedEventIntent
        }
        fun getFoodLoggedEventIntent(foodItem: MenuItemUiModel): EventIntent = if (foodItem.isRecipe) {
            recipeLoggedEventIntent
        } else {
            foodstuffLoggedEventIntent
        }

        val quickKcalLoggedEventIntent: EventIntent
            get() = EventIntent("Log calories")
        val recipeLoggedEventIntent: EventIntent
            get() = EventIntent("Log recipe")
        val foodstuffLoggedEventIntent: EventIntent
            get() = EventIntent("Log foodstuff")
    }
}
