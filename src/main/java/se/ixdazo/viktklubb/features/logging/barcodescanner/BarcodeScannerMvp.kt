/*
 * Sets out the contracts between the scanner screen, its presenter and its data source. The
 * presenter drives the View by setting up the camera, flash and progress, and by opening the next
 * screen or an error. The Repository answers a GTIN lookup with an RxJava Single of a Foodstuff.
 */
package se.ixdazo.viktklubb.features.logging.barcodescanner

import io.reactivex.Single

import org.joda.time.DateTime

import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.core.ConnectionMode
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithFoodstuff
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.features.BasePresenter
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.SectionCategory

interface BarcodeScannerMvp {
    interface View {
        fun setupProgress()
        fun setupToolbar()
        fun setupScanner(useFlash: Boolean)
        fun toggleFlash(flashOn: Boolean)

        fun stopCamera()

        fun resumeCamera()


        fun showProgress()
        fun hideProgress()

        fun openFoodstuffScreen(payload: LogFoodstuffRequestedWithFoodstuffId)
        /**
         * Receives the scanned gtin together with the logging context, so the search screen can
         * continue from the code that had no match.
         */
        fun openFoodstuffSearchScreen(category: SectionCategory, day: DateTime, connectionMode: ConnectionMode, gtin: String, onFinishRedirectTo: Redirect)
        fun openIngredientScreen(payload: IngredientRequestedWithFoodstuff)

        fun showConnectionNotFoundPopup()
        fun showGeneralError()
        fun finish()
        fun cancelScheduledTutorial()
    }

    interface Presenter : BasePresenter {
        /**
         * The shared state, whose flashEnabled and gtin fields the presenter updates during the
         * screen's life.
         */
        val model: BarcodeScannerModel
        fun setupView()

        fun trackScreen()
        fun lookForBarcode(barcode: String)
        fun requestCameraStop()
        fun requestCameraResume()

        fun requestFlashToggle()
        fun onCreateConnectionClicked()
        fun onDismissScannerClicked()
    }

    interface Repository : BaseLegacyRepository {
        /**
         * The Single emits the foodstuff or fails, and the presenter treats an HttpException with
         * status 404 as "no match".
         */
        fun loadFoodStuffByGtin(gtin: String): Single<Foodstuff>
    }
}
