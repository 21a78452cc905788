/*
 * Disconnects a user barcode from a foodstuff: it updates the view first, calls the backend on the
 * IO dispatcher, then shows a toast and applies the returned foodstuff.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.model.Foodstuff

suspend fun LogFoodstuffViewModel.disconnectBarcodeAndUpdate(foodstuff: Foodstuff, gtin: String) {
    scannedGtin = null

    // Removes every match, so user codes [A, B, A] minus A gives [B].
    updateView(
        foodstuff.copy(
            codes = foodstuff.codes.copy(
                user = foodstuff.codes.user.toMutableList().apply { removeAll { it == gtin } }.toList()
            )
        )
    )

    /* Notify the backend that the barcode should be disconnected.
     */
    val updatedFoodstuff = withContext(Dispatchers.IO) {
        foodRepository.disconnectBarcode(gtin, foodstuff.id)
    }

    // Reached only if the backend call returned without throwing.
    res.showInfoToast(
        R.drawable.ic_check_white_24dp,
        R.string.label_barcode_disconnected,
        false
    )

    updateFoodstuff(updatedFoodstuff, false)
}
