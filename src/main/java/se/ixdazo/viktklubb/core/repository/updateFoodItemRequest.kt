/*
 * Updates a logged food item for a day and meal section, then builds the result from two sources:
 * the item read back through the service and the gratifications translated from the update
 * response.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.FoodItemApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.date.PathDate

internal suspend fun ShipApi.updateFoodItemRequest(
    day: Date,
    category: SectionCategory,
    foodItem: FoodItem,
    service: ApiService
): LogFoodItemResult {
    val result = updateFoodItem(
        PathDate.from(day), category, foodItem.id, FoodItemApiPostModel.withFoodItem(foodItem))
    // This runs only after the update returns, so if the update throws, this second request is
    // never made.
    val foodItemResult = service.getFoodItem(foodItem.id)
    val gratifications = service.modelConverter.translateApiModel(result.gratifications)
    return LogFoodItemResult(foodItemResult, gratifications)
}
