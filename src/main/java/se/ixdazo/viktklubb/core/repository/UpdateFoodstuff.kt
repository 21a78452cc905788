/*
 * Passes a foodstuff id and post model unchanged to the receiver's updateFoodstuff call, returning
 * no result.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.FoodstuffApiPostModel

@JvmName("UpdateFoodstuff")
internal suspend fun ShipApi.updateFoodstuff(foodstuffId: Long, model: FoodstuffApiPostModel) {
    updateFoodstuff(foodstuffId, model)
}
