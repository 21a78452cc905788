/*
 * Pairs a meal's food item list with an update URL kept as a String.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class MealAPiModel(
    val foodItems: List<FoodItemApiModel>,
    val updateUrl: String,
)
