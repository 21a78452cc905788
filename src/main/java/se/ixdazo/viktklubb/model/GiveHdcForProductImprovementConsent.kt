/*
 * Wraps the given id and version in a post model and sends it to the API to record
 * product-improvement consent.
 */
package se.ixdazo.viktklubb.model

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.HDCForProductImprovementApiPostModel

suspend fun ShipApi.fetchHdcForProductImprovementConsent(id: String, version: Int) {
    val model = HDCForProductImprovementApiPostModel(HDCForProductImprovementApiPostModel.Key(id, version))
    giveHDCForProductImprovementConsent(model)
}
