/*
 * Holds food log history as a list of food items.
 */
package se.ixdazo.viktklubb.core.network.model.get

class FoodLogHistoryApiModel {
    /**
     * Has no constructor parameter and starts as an empty list.
     */
    val foodItems: List<FoodItemApiModel> = emptyList()
}
