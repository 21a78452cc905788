/*
 * Declines the HDC for product improvement consent by wrapping a template id and version in a post
 * body and sending it to ShipApi.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.HDCForProductImprovementApiPostModel

internal suspend fun declineHDCForProductImprovementConsentCall(
    api: ShipApi,
    id: String,
    version: Int,
) {
    // The caller's version goes into the key's ver field; neither id nor version is checked here.
    val body = HDCForProductImprovementApiPostModel(
        templateKey = HDCForProductImprovementApiPostModel.Key(
            id = id,
            ver = version,
        ),
    )
    api.declineHDCForProductImprovementConsent(body)
}
