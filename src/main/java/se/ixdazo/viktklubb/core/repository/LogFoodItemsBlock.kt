/*
 * Logs several food items for one day and section in a single request, then attaches the returned
 * ids to the caller's domain items. foodItemsModels is what gets posted while foodItems is what
 * comes back, so both lists must describe the same items in the same order.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.FoodItemApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.FoodItemsApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LoggedFoodItems
import se.ixdazo.viktklubb.model.SectionCategory

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun logFoodItemsBlock(
    api: ShipApi,
    dayDate: Date,
    category: SectionCategory,
    foodItemsModels: List<FoodItemApiPostModel>,
    foodItems: List<FoodItem>,
    service: ApiService,
): LoggedFoodItems {
    val postModel = FoodItemsApiPostModel(foodItemsModels)
    val response = api.logFoodItems(dayDate.toPathDate(), category, postModel)
    // The server returns the new ids in the same order as the posted items
    val logged =
        foodItems.mapIndexed { index, foodItem ->
            val id = response.loggedFoodItemIds[index].toLong()
            foodItem.copy(id)
        }

    return LoggedFoodItems(
        logged,
        response.gratifications?.map { service.modelConverter.translateApiModel(it) } ?: listOf(),
        service.modelConverter.translateApiModel(response.challengeUpdates)
    )
}
