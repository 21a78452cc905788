/*
 * Asks the API to unlink barcode gtin from the foodstuff with foodstuffId, returning nothing.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

suspend fun ShipApi.disconnectBarcodeFromFoodstuffRequest(foodstuffId: Long, gtin: String) {
    disconnectBarcodeFromFoodstuff(foodstuffId, gtin)
}
