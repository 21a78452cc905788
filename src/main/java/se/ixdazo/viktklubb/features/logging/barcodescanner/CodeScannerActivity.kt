/*
 * Hosts the barcode scanner and turns its results into navigation. On create, it works out an
 * analytics origin from the launching intent and hands it to the view model. It then shows a black
 * full-screen Compose root, subscribes to view-model events and starts the scanner. Scanned codes
 * and errors go to the view model, whose events make this activity open the logging screen, show a
 * dialog to connect the code to a foodstuff, or launch foodstuff search. The origin reaches the
 * view model before the scanner starts, and the scanner's screen-view tracking reads it back
 * through viewModel.origin.
 */
package se.ixdazo.viktklubb.features.logging.barcodescanner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import se.ixdazo.viktklubb.core.ConnectCodeToFoodstuffRequested
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScannerScreenView
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.search.foodstuff.FoodstuffSearchActivity
import se.ixdazo.viktklubb.model.Foodstuff

class CodeScannerActivity : BaseComponentActivity() {

    private val viewModel: CodeScannerViewModel by viewModel()
    private val tracking: Tracking by inject()

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. Only an OK result that carries data is handled, and both extras are
     * then force-unwrapped, so a missing extra throws.
     */
    private val foodstuffSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK && it.data != null) {
            val foodstuff = it.data!!.getParcelableExtra<Foodstuff>("com.oblera.ship_food_stuff")!!
            val code = it.data!!.getStringExtra("com.oblera.ship_GTIN_CODE")!!
            viewModel.openFoodstuff(foodstuff, code)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shortcut flag wins. Otherwise KEY_EVENT_ORIGIN must be present, as getLauncherIntent
        // guarantees; an intent lacking both makes the !! throw.
        val origin = if (intent.getBooleanExtra(KEY_IS_APP_SHORTCUT, false)) {
            EventOrigin("App shortcut", EventObjectType.DEEP_LINK)
        } else {
            intent.getParcelableExtra<EventOrigin>(KEY_EVENT_ORIGIN)!!
        }
        viewModel.setInitialData(origin)

        setContent {
            NoSystemBarsTransparentViewRoot {
                ScannerView()
            }
        }

        setupEventObservers()
        startScanner()
    }

    /**
     * Called by the base activity once consent is granted, and starts the scanner again.
     */
    override fun onHealthDataConsentGranted() {
        startScanner()
    }

    private fun startScanner() {
        // Success and error callbacks go straight to the view model by method reference, so scan
        // handling lives there and reaches this activity only as events.
        BarcodeScanner.startCodeScanner(
            this,
            trackScreenView = { tracking.trackBarcodeScannerScreenView(viewModel.origin) },
            onSuccess = viewModel::onCodeScanned,
            onError = viewModel::onScanningError,
        )
    }

    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)

        // getContentIfNotHandled yields each event's content once, so a re-delivered event does
        // nothing. Content of any other type falls through the when and is ignored.
        runEventsCollector(viewModel) { viewEvent ->
            when (val content = viewEvent.getContentIfNotHandled()) {
                is LogFoodstuffRequestedWithFoodstuffId -> {
                    openFoodstuff(content)
                }
                is ConnectCodeToFoodstuffRequested -> {
                    displayConnectFoodstuffDialog(content.codeRawValue)
                }
                is FoodstuffSearchForCodeConnectionRequested -> {
                    openFoodstuffSearch(content.scannedCode)
                }
            }
        }
    }

    private fun openFoodstuffSearch(scannedCode: String) {
        val intent = FoodstuffSearchActivity.getLauncherIntent(
            context = this,
            origin = viewModel.origin,
            ingredientSearch = false,
            codeToConnect = scannedCode,
        )
        // The chosen foodstuff comes back through foodstuffSearchLauncher, which passes it and the
        // code to viewModel.openFoodstuff.
        this.foodstuffSearchLauncher.launch(intent)
    }

    private fun openFoodstuff(payload: LogFoodstuffRequestedWithFoodstuffId) {
        LogFoodstuffActivity.startWithPayload(this, payload)
        // Finishing removes the scanner from the back stack, so leaving the logging screen does
        // not reopen the camera.
        finish()
    }

    private fun displayConnectFoodstuffDialog(codeRawValue: String) {
        // Connecting hands the raw code to the view model. Aborting closes the scanner entirely.
        BarcodeScanner.makeConnectBarcodeAlertDialog(
            this,
            onConnectClicked = { viewModel.onConnectCodeToFoodstuffClicked(codeRawValue) },
            onAbortClicked = { finish() },
        ).show()
    }

    // region Views
    @Composable
    fun ScannerView() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.TopStart,
        ) {
            // collectAsState recomposes the crossfade whenever the view model publishes a new view
            // state.
            Crossfade(
                targetState = viewModel.viewStateFlow.collectAsState().value,
                label = "",
            ) {
                Box {}
            }
        }
    }
// endregion

    // region Companion
    companion object {

        private const val KEY_EVENT_ORIGIN = "com.oblera.ship_event_origin"
        private const val KEY_IS_APP_SHORTCUT = "com.oblera.ship_is_app_shortcut"

        // region Intent methods
        fun getLauncherIntent(context: Context, origin: EventOrigin): Intent =
            Intent(context, CodeScannerActivity::class.java).putExtra(KEY_EVENT_ORIGIN, origin)

        /**
         * Carries no origin. onCreate sees the flag and builds an "App shortcut" deep-link origin
         * instead.
         */
        fun getAppShortcutLauncherIntent(context: Context): Intent =
            Intent(context, CodeScannerActivity::class.java).putExtra(KEY_IS_APP_SHORTCUT, true)

        // endregion

        fun startScanner(context: Context, origin: EventOrigin) {
            // Uses getLauncherIntent, so the origin extra that onCreate requires is always set.
            context.startActivity(getLauncherIntent(context, origin))
        }
        // endregion
    }
}
