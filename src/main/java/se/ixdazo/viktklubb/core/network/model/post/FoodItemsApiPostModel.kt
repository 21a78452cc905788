/*
 * Groups FoodItemApiPostModel entries into one object; the list may be empty.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class FoodItemsApiPostModel(
    val foodItems: List<FoodItemApiPostModel>
)
