/*
 * Names one menu meal and lists the food item groups it is built from.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class WeeklyMenuMealApiModel(
    val name: String,
    val foodItemGroups: List<FoodItemGroupApiModel>,
)
