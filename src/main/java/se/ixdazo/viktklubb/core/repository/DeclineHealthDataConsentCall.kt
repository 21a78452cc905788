/*
 * Declines health data consent by packing a template id and version into a post body and sending
 * it through ShipApi.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.HealthDataConsentApiPostModel

internal suspend fun declineHealthDataConsentCall(
    api: ShipApi,
    id: String,
    version: Int,
) {
    // The key pairs id with ver, so both must name the template version being declined.
    val body = HealthDataConsentApiPostModel(
        templateKey = HealthDataConsentApiPostModel.Key(
            id = id,
            ver = version,
        ),
    )
    api.declineHealthDataConsent(body)
}
