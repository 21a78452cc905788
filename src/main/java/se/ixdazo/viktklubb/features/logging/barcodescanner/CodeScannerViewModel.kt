/*
 * Turns a scanned barcode into navigation events. A successful repository lookup sends a request
 * to log the found foodstuff. A not-found response sends a request to connect the code to a
 * foodstuff. Other failures show an error that returns to content.
 */
package se.ixdazo.viktklubb.features.logging.barcodescanner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.ConnectCodeToFoodstuffRequested
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScanned
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Foodstuff
import timber.log.Timber

/**
 * This status on a LocalizedException means the code has no match, which is not treated as a
 * failure.
 */
private const val NOT_FOUND_STATUS_CODE = 404

class CodeScannerViewModel(private val foodRepository: FoodRepository) : ComposeViewModel() {
    /**
     * Set only by setInitialData and read in openFoodstuff, so setInitialData must run before a
     * successful scan.
     */
    lateinit var origin: EventOrigin
        private set

    fun setInitialData(origin: EventOrigin) {
        this.origin = origin
        showContent()
    }

    fun onCodeScanned(codeRawValue: String) {
        viewModelScope.launch(
            context = Dispatchers.Main + localizedExceptionHandler { localizedException ->
                if (localizedException.statusCode == NOT_FOUND_STATUS_CODE) {
                    // A 404 counts as a completed scan with no match, so it is tracked as not
                    // found and the content view is restored before asking to link the code.
                    tracking.trackBarcodeScanned(gtin = codeRawValue, isFound = false)
                    showContent()
                    sendEvent(ConnectCodeToFoodstuffRequested(codeRawValue))
                } else {
                    // handle errors
                    onScanningError(localizedException)
                }
            },
        ) {
            // The lookup runs on IO, then resumes on Main for tracking and sending events.
            val foodstuff = withContext(Dispatchers.IO) {
                foodRepository.getFoodStuffWithCode(code = codeRawValue)
            }

            tracking.trackBarcodeScanned(gtin = codeRawValue, isFound = true)
            openFoodstuff(foodstuff = foodstuff, scannedCode = codeRawValue)
        }
    }

    /**
     * Converts and logs a raw exception, then delegates to the private overload, which the 404
     * handler calls directly.
     */
    fun onScanningError(error: Exception) {
        val localizedException = exceptions.getLocalizedException(error)
        Timber.e(localizedException)
        onScanningError(localizedException)
    }

    /**
     * The error's action shows the latest content again.
     */
    private fun onScanningError(error: LocalizedException) = showError(error) { showContent(latestContentId) }

    fun openFoodstuff(foodstuff: Foodstuff, scannedCode: String) {
        sendEvent(
            LogFoodstuffRequestedWithFoodstuffId(
                foodstuffId = foodstuff.id,
                crudAction = CrudAction.INSERT,
                scannedCode = scannedCode,
                eventOrigin = origin,
            ),
        )
    }

    fun onConnectCodeToFoodstuffClicked(codeRawValue: String) =
        sendEvent(FoodstuffSearchForCodeConnectionRequested(codeRawValue))
}
