/*
 * Logs one food item for a day and meal section, then fetches the stored item by its new id so the
 * result holds the server's copy rather than the posted one. The response's gratifications and
 * challenge updates pass through the service's model converter and are returned alongside that
 * item.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.FoodItemApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.SectionCategory

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun logFoodItemBlock(
    api: ShipApi, dayDate: Date, category: SectionCategory, foodItem: FoodItem,
    origin: EventOrigin?,
    service: ApiService,
): LogFoodItemResult {
    val postModel = FoodItemApiPostModel.withFoodItem(foodItem, origin)
    val response = api.logFoodItem(dayDate.toPathDate(), category, postModel)
    // This second request runs only after the log call succeeds, so a failure here leaves the item
    // logged but unreturned.
    val loggedItem =
        service.modelConverter.translateApiModel(api.getFoodItem(response.loggedFoodItemId))

    return LogFoodItemResult(
        loggedItem,
        service.modelConverter.translateApiModel(response.gratifications),
        service.modelConverter.translateApiModel(response.challengeUpdates),
    )
}
