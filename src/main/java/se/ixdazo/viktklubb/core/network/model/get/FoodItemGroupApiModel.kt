/*
 * Groups food items from a network response under one id, with a selection flag.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class FoodItemGroupApiModel(
    val foodItemGroupId: Long,
    val foodItems: List<FoodItemApiModel>,
    val selected: Boolean
)
