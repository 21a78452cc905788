/*
 * Holds a foodstuff id and a GTIN barcode, and invoking it with a ShipApi links the barcode to
 * that foodstuff.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.GtinApiPostModel

internal class ConnectBarcodeToFoodstuffAction(
    private val foodstuffId: Long,
    private val gtin: String
) : suspend (ShipApi) -> Unit {
    override suspend fun invoke(api: ShipApi) {
        // The GTIN is wrapped in a post model only at invoke time.
        val gtinApiPostModel = GtinApiPostModel(gtin)
        api.connectBarcode(foodstuffId, gtinApiPostModel)
    }
}
