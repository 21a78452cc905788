/*
 * Logs a weight entry by posting only its value to the endpoint keyed by its day.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.WeightApiPostModel
import se.ixdazo.viktklubb.model.Weight

internal suspend fun ShipApi.logWeightRequest(weight: Weight) =
    logWeight(weight.day.toPathDate(), WeightApiPostModel(weight.value))
