/*
 * Holds a name and calorie value for a quick entry and converts it to and from a FoodItem or a
 * ManualTrainingSession. newInstance starts with the -1 id that isLogged treats as not yet logged,
 * while withLoggedItem takes the id of an existing item.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickKcalItem(
    var id: Long,
    var name: String,
    var kcal: Float,
    val addsToDailyKcalBudget: Boolean = false,
) : Parcelable {

    /**
     * True for every id except the -1 that newInstance sets.
     */
    val isLogged: Boolean
        get() = id != NOT_LOGGED_YET

    fun toFoodItem(): FoodItem {
        val customItem = FoodItem.newInstance(
            0L,
            AmountUnit("custom_unit", ""),
            FoodType.USER_FOODSTUFF
        )
        // The template from newInstance supplies every other field; only id, name and kcal come
        // from this item, and quickLogItem is set to true.
        return customItem.copy(
            id = id,
            name = name,
            kcal = kcal,
            quickLogItem = true
        )
    }

    fun toActivityItem(): ManualTrainingSession {
        val newActivityItem = ManualTrainingSession.newInstance(0L)
        return newActivityItem.copy(
            id = id,
            name = name,
            kcal = kcal
        )
    }
    companion object {
        private const val NOT_LOGGED_YET = -1L

        fun newInstance() =
            QuickKcalItem(
                id = NOT_LOGGED_YET,
                name = "",
                kcal = 100f
            )

        fun withLoggedItem(activityItem: ManualTrainingSession) =
            QuickKcalItem(
                id = activityItem.id,
                name = activityItem.name ?: "",
                kcal = activityItem.kcal,
                addsToDailyKcalBudget = activityItem.addsToDailyKcalBudget
            )

        /**
         * Unlike the activity overload, addsToDailyKcalBudget is not read here, so it stays false.
         */
        fun withLoggedItem(foodItem: FoodItem) =
            QuickKcalItem(
                id = foodItem.id,
                name = foodItem.name,
                kcal = foodItem.kcal
            )
    }
}
