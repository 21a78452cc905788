/*
 * Records consent to a health-data item by posting its id and version wrapped in a key; any API
 * failure propagates as an exception.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.HealthDataConsentApiPostModel

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun giveHealthDataConsentBlock(
    api: ShipApi,
    id: String,
    version: Int
) {
    val postModel = HealthDataConsentApiPostModel(HealthDataConsentApiPostModel.Key(id, version))
    api.giveHealthDataConsent(postModel)
}
