/*
 * Holds a day's date, which may be null, and its food items, defaulting to an empty list.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class LastLoggedMealApiModel(
    val dayDate: String?,
    val foodItems: List<FoodItemApiModel> = emptyList(),
)
