/*
 * Wraps a foodstuff post model, and invoking it with a ShipApi creates the foodstuff and returns
 * the Long the API yields.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.FoodstuffApiPostModel

internal class CreateFoodstuffIdAction(
    private val model: FoodstuffApiPostModel,
) : suspend (ShipApi) -> Long {
    override suspend fun invoke(api: ShipApi): Long = api.createFoodStuff(model)
}
