/*
 * Describes one suggested meal for a date string, with its food items (empty by default) and an
 * origin string.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class SuggestedMealApiModel(
    val dayDate: String,
    val foodItems: List<FoodItemApiModel> = emptyList(),
    val mealSuggestionOrigin: String
)
