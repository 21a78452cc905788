/*
 * Runs the scanner screen. It sets up the view, pads each scanned EAN to a 14-digit GTIN and looks
 * it up. On a match it opens either the foodstuff log screen or the ingredient screen, depending
 * on the connection mode. A 404 shows a popup offering to create a connection, and any other
 * failure shows a general error and resumes the camera after two seconds. Subscriptions are
 * registered with the base class so unsubscribeNetworkCalls can dispose of them, and that call
 * also drops the view, after which every view call does nothing.
 */
package se.ixdazo.viktklubb.features.logging.barcodescanner

import android.os.Build

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import retrofit2.HttpException

import se.ixdazo.viktklubb.core.ConnectionMode
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithFoodstuff
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScannerScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScanned
import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.features.shortcuts.Shortcut
import se.ixdazo.viktklubb.features.shortcuts.ShortcutsRepository
import se.ixdazo.viktklubb.model.CrudAction

import timber.log.Timber

class BarcodeScannerPresenter(
        private var view: BarcodeScannerMvp.View?,
        private val repository: BarcodeScannerMvp.Repository,
        override val model: BarcodeScannerModel,
        val appShortcuts: ShortcutsRepository,
        val tracking: Tracking
) : AbstractPresenter(), BarcodeScannerMvp.Presenter {

    /**
     * The HTTP status that means no foodstuff exists for the scanned code.
     */
    private val FOODSTUFF_NOT_FOUND_CODE = 404

    override fun setupView() {
        view?.setupToolbar()
        view?.setupProgress()
        view?.setupScanner(model.flashEnabled)
        // Dynamic app shortcuts need API 25 (N_MR1) or newer, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) appShortcuts.addDynamicShortcut(Shortcut.BARCODE_SCANNER)
    }

    override fun trackScreen() {
        tracking.trackBarcodeScannerScreenView(origin = model.origin)
    }

    /**
     * The callable touches the view, and the subscribeOn nearest the source decides where it runs,
     * which is the main thread. The callable also stores the padded gtin in the model, where the
     * error path and onCreateConnectionClicked later read it.
     */
    override fun lookForBarcode(ean: String) {

        Timber.d("Barcode scanned: $ean")
        view?.cancelScheduledTutorial()
        Single.fromCallable {
            view?.stopCamera()
            val gtin = formatEanToGtin(ean)
            model.gtin = gtin
            view?.showProgress()
            gtin
        }.subscribeOn(AndroidSchedulers.mainThread())
                .flatMap { gtin -> repository.loadFoodStuffByGtin(gtin) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ foodstuff ->
                    tracking.trackBarcodeScanned(ean, isFound = true)
                    // Both FOODSTUFF_CONNECTION and WITHOUT_CONNECTION log the foodstuff as a new
                    // entry, and every other mode opens the ingredient screen instead.
                    if (model.connectionMode == ConnectionMode.FOODSTUFF_CONNECTION || model.connectionMode == ConnectionMode.WITHOUT_CONNECTION) {
                        view?.openFoodstuffScreen(
                                LogFoodstuffRequestedWithFoodstuffId(
                                        foodstuffId = foodstuff.id,
                                        category = model.category,
                                        day = model.day,
                                        crudAction = CrudAction.INSERT,
                                        redirect = model.onFinishRedirectTo,
                                        scannedCode = model.gtin,
                                        eventOrigin = EventOrigin.barcode()
                                )
                        )
                    } else {
                        view?.openIngredientScreen(
                                IngredientRequestedWithFoodstuff(
                                        foodstuff = foodstuff,
                                        crudAction = CrudAction.INSERT,
                                        scannedGtin = model.gtin,
                                        origin = EventOrigin.barcode()
                                )
                        )
                    }
                    // Closes the scanner once either follow-up screen has been opened.
                    view?.finish()

                }, { e ->
                    fetchError(e)
                }).also(::registerNetworkCallSubscription)
    }

    override fun requestCameraResume() {
        view?.resumeCamera()
    }

    /**
     * Hides the progress indicator first in every branch. Only an HttpException with code 404
     * counts as "not found". Other HTTP codes and non-HTTP errors both go to the general error.
     */
    private fun fetchError(e: Throwable) {
        view?.hideProgress()
        if (e is HttpException) {
            when {
                e.code() == FOODSTUFF_NOT_FOUND_CODE -> {
                    // This path reports the padded gtin, while the success path reports the raw
                    // scanned string.
                    model.gtin?.let { tracking.trackBarcodeScanned(it, isFound = false) }
                    // The camera stays stopped while the popup is shown. onDismissScannerClicked
                    // resumes it, and onCreateConnectionClicked leaves the screen.
                    view?.stopCamera()
                    view?.showConnectionNotFoundPopup()
                }
                else -> {
                    showGeneralError()
                }
            }
        } else {
            showGeneralError()
        }
    }

    /**
     * The two-second timer is registered like a network call, so unsubscribing disposes of it and
     * the camera is not resumed after teardown.
     */
    private fun showGeneralError() {
        view?.showGeneralError()
        // after 2 secs, resume scanner
        Observable.timer(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view?.resumeCamera()
                }.also(::registerNetworkCallSubscription)
    }

    /**
     * Clears the view after the subscriptions are disposed, so any late callback finds it null.
     */
    override fun unsubscribeNetworkCalls() {
        super.unsubscribeNetworkCalls()
        view = null
    }

    /**
     * Flips the stored flag before telling the view, so the model keeps the current state that
     * setupScanner reads.
     */
    override fun requestFlashToggle() {
        model.flashEnabled = !model.flashEnabled
        view?.toggleFlash(model.flashEnabled)
    }

    /**
     * Left-pads with zeros up to GTIN_CODE_LENGTH. For example, the 13-digit "4006381333931"
     * becomes "04006381333931" and an 8-digit code gains six zeros. Input of 14 or more characters
     * is returned unchanged, and an empty string becomes fourteen zeros.
     */
    private fun formatEanToGtin(ean: String): String {
        val gtinBuilder = StringBuilder(ean)
        while (gtinBuilder.length < GTIN_CODE_LENGTH) {
            gtinBuilder.insert(0, "0")
        }
        return gtinBuilder.toString()
    }

    override fun requestCameraStop() {
        view?.stopCamera()
    }

    /**
     * Does nothing, and leaves the scanner open, unless a lookup has already stored a gtin in the
     * model.
     */
    override fun onCreateConnectionClicked() {
        model.gtin?.let {
            view?.openFoodstuffSearchScreen(
                    model.category,
                    model.day.dateTime,
                    model.connectionMode,
                    it,
                    model.onFinishRedirectTo
            )
            view?.finish()
        }
    }

    /**
     * Called when the not-found popup is dismissed, so scanning can go on.
     */
    override fun onDismissScannerClicked() {
        view?.resumeCamera()
    }

    companion object {
        /**
         * The length of a GTIN-14, the form every scanned code is padded to before lookup.
         */
        private const val GTIN_CODE_LENGTH = 14
    }

}
