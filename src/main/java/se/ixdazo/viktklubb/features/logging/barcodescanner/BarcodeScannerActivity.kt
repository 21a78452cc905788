/*
 * Scans a barcode with a camera fragment and sends each code to a presenter, which picks the next
 * screen. The presentation model comes from saved state, from a shortcut launch, or from intent
 * extras, and the presenter gets the model together with a repository, the shortcuts repository
 * and tracking. Lifecycle events, toolbar clicks and dialog buttons go to the presenter. The View
 * overrides carry out the camera, flash, progress, dialog and navigation changes. A result from
 * any screen opened here closes the scanner, and only a logged-food result is passed back to the
 * caller.
 */
package se.ixdazo.viktklubb.features.logging.barcodescanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerFragment
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import no.oblera.vektklubb.R
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import se.ixdazo.viktklubb.core.ConnectionMode
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithFoodstuff
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.search.barcodeconnection.BarcodeConnectionSearchActivity
import se.ixdazo.viktklubb.features.shortcuts.ShortcutsRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.TutorialHint
import se.ixdazo.viktklubb.utils.TutorialHint.TutorialHintFeature.CAMERA_FLASH
import se.ixdazo.viktklubb.utils.ViewUtils

class BarcodeScannerActivity :
    BaseAppCompatActivity(),
    BarcodeScannerMvp.View {

    /**
     * Assigned in onCreate before setupView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: BarcodeScannerMvp.Presenter
    /**
     * Stays null until initScannerView runs, and resumeCamera, stopCamera and toggleFlash
     * dereference it with !!, so they throw if called before setupScanner.
     */
    private var scannerFragment: MaterialBarcodeScannerFragment? = null
    /**
     * Holds the delayed hint timer so that onDestroy or cancelScheduledTutorial can dispose it
     * before it fires.
     */
    private var tutorialDisposable: Disposable? = null
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val progressViewAtBarcodeScannerActivity by lazy { findViewById<View>(R.id.progressViewAtBarcodeScannerActivity) }

    private fun initScannerView() {
        // The cast is non-null, so a layout without a scanner fragment under this id throws here.
        scannerFragment =
            supportFragmentManager.findFragmentById(R.id.scanner) as MaterialBarcodeScannerFragment
        scannerFragment?.apply {
            setOnly2DScanning()
            setEnableAutoFocus(true)
            setBleepEnabled(false)
            setBackfacingCamera()
            setCenterTracker()
            // Only the raw string of each detected barcode reaches the presenter; the lookup and
            // the navigation that follows are decided there.
            setResultListener { barcode ->
                presenter.lookForBarcode(barcode.rawValue)
            }
            // All options above are set on the fragment before scanning starts.
            initScanning()
        }
        // The hint is scheduled only while TutorialHint still reports it as due.
        if (TutorialHint.shouldShowHint(this, CAMERA_FLASH))
            scheduleFlashTutorial()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner)

        // On recreation the model written by onSaveInstanceState is read back; !! throws if that
        // key is missing.
        val presentationModel = savedInstanceState?.let {
            it.getParcelable<BarcodeScannerModel>("com.oblera.ship_presentation_model")!!
        }
        // A saved model wins. Otherwise a launch carrying the shortcut-id extra gets fixed
        // defaults: the category for the current time of day, today, foodstuff connection, a
        // redirect home, and a shortcut origin.
        val model = presentationModel ?: if (intent.hasExtra("com.oblera.ship_shortcut_id")) {
            BarcodeScannerModel(
                category = CategoriesLocal.withCurrentTimeOfDay(),
                day = DateTime.now().toParcelableDate(),
                connectionMode = ConnectionMode.FOODSTUFF_CONNECTION,
                onFinishRedirectTo = Redirect.home,
                origin = EventOrigin("Barcode scanner shortcut", EventObjectType.SHORTCUT)
            )
        } else {
            // On a normal launch each extra falls back to the same defaults, except origin, which
            // must be present or !! throws.
            BarcodeScannerModel(
                category = intent.getParcelableExtra("com.oblera.ship_section_category") ?: CategoriesLocal.withCurrentTimeOfDay(),
                day = intent.getParcelableExtra("com.oblera.ship_selected_date") ?: DateTime.now().toParcelableDate(),
                connectionMode = intent.getParcelableExtra("com.oblera.ship_connection_mode") ?: ConnectionMode.FOODSTUFF_CONNECTION,
                onFinishRedirectTo = intent.getParcelableExtra("com.oblera.ship_redirect_screen") ?: Redirect.home,
                origin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!
            )
        }

        // Koin delegates are resolved on first read, here when they are passed to the presenter
        // constructor.
        val tracking by inject<Tracking>()
        val shortcutsRepository by inject<ShortcutsRepository>()
        presenter = BarcodeScannerPresenter(
            this,
            BarcodeScannerRepository(this),
            model,
            shortcutsRepository,
            tracking
        )
        // Called only once the presenter exists, because the View callbacks it may trigger use the
        // presenter field.
        presenter.setupView()
    }

    override fun onResume() {
        super.onResume()
        // Camera resume and stop are paired with onResume and onPause and go through the presenter
        // rather than straight to the fragment.
        presenter.requestCameraResume()
        presenter.trackScreen()
    }

    override fun onPause() {
        super.onPause()
        presenter.requestCameraStop()
    }

    override fun onDestroy() {
        // Disposing the timer keeps the hint callback from running on a destroyed activity.
        tutorialDisposable?.dispose()
        presenter.unsubscribeNetworkCalls()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter's current model is saved, so a recreated activity continues from it
        // instead of rebuilding from the intent.
        outState.putParcelable("com.oblera.ship_presentation_model", presenter.model)
    }

    override fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.inflateMenu(R.menu.menu_flashlight)
        // Only the flashlight item is handled; returning true marks the click as consumed.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.flashlight -> {
                    presenter.requestFlashToggle()
                    true
                }
                else -> false
            }
        }
    }

    override fun setupScanner(useFlash: Boolean) {
        initScannerView()
        // getItem(0) expects the flashlight menu inflated in setupToolbar, so setupToolbar must
        // run before this.
        toolbar.menu.getItem(0).setIcon(if (useFlash) R.drawable.ic_flash_on_white_24dp else R.drawable.ic_flash_off_white_24dp)
    }

    override fun setupProgress() {
        // The progress view starts hidden.
        hideProgress()
    }

    override fun showProgress() {
        progressViewAtBarcodeScannerActivity.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressViewAtBarcodeScannerActivity.visibility = View.GONE
    }

    override fun showConnectionNotFoundPopup() {
        // The dismiss listener fires on every close, including after either button, so a positive
        // click calls onCreateConnectionClicked and then onDismissScannerClicked.
        MaterialAlertDialogBuilder(this, R.style.AlertDialog)
            .setTitle(R.string.popup_title_unknown_barcode)
            .setMessage(R.string.popup_message_unknown_barcode)
            .setNegativeButton(R.string.action_abort, null)
            .setPositiveButton(R.string.action_search_and_connect_barcode) { _, _ ->
                presenter.onCreateConnectionClicked() }
            .setOnDismissListener { presenter.onDismissScannerClicked() }
            .create()
            .show()
    }

    override fun showGeneralError() {
        ViewUtils.makeSnackBar(this, R.string.error_general, Snackbar.LENGTH_SHORT).show()
    }

    override fun resumeCamera() {
        scannerFragment!!.resumeCamera()
    }

    override fun stopCamera() {
        scannerFragment!!.stopCamera()
    }

    override fun toggleFlash(flashOn: Boolean) {
        // The torch state and the toolbar icon are changed together, so the icon shows the flash
        // state the presenter passed in.
        if (flashOn) scannerFragment!!.enableTorch() else scannerFragment!!.disableTorch()
        toolbar.menu.getItem(0).setIcon(if (flashOn) R.drawable.ic_flash_on_white_24dp else R.drawable.ic_flash_off_white_24dp)
    }

    override fun openFoodstuffScreen(payload: LogFoodstuffRequestedWithFoodstuffId) {
        LogFoodstuffActivity.startWithPayload(this, payload)
    }

    override fun openIngredientScreen(payload: IngredientRequestedWithFoodstuff) {
        IngredientActivity.startWithPayload(this, payload)
    }

    override fun openFoodstuffSearchScreen(
        category: SectionCategory,
        day: DateTime,
        connectionMode: ConnectionMode,
        gtin: String,
        onFinishRedirectTo: Redirect
    ) {
        // The DateTime is converted to its parcelable form before it is put in the intent.
        BarcodeConnectionSearchActivity.start(
            this,
            connectionMode,
            category,
            day.toParcelableDate(),
            gtin,
            onFinishRedirectTo
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pass a logged-food result on to the caller
        if (resultCode == RESULT_OK && data != null && data.action != null && data.action == "log_food" && data.hasExtra("com.oblera.ship_logged_category")) {
            // The result Intent is forwarded unchanged, extras included.
            setResult(RESULT_OK, data)
        }
        // Any result, cancelled ones too, closes the scanner.
        finish()
    }

    private fun scheduleFlashTutorial() {
        // Completable.timer emits on a background scheduler, and observeOn moves the callback to
        // the main thread, where the hint view can be shown. For example, a hint scheduled at
        // launch appears 5 seconds later unless it is disposed first.
        tutorialDisposable =
            Completable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val view = TapTargetView.showFor(
                        this,
                        TutorialHint.buildTapTargetForToolbarAction(
                            toolbar,
                            R.id.flashlight,
                            CAMERA_FLASH
                        ),
                        object : TapTargetView.Listener() {
                            override fun onTargetClick(view: TapTargetView) {
                                view.dismiss(false)
                                // Tapping the highlighted target closes the hint and toggles the
                                // flash, the same as the menu item.
                                presenter.requestFlashToggle()
                            }
                        })
                    registerTutorial(view, CAMERA_FLASH)
                }
    }

    override fun cancelScheduledTutorial() {
        // Disposing again later in onDestroy is harmless, since RxJava dispose is idempotent.
        tutorialDisposable?.dispose()
    }

    companion object {
        /**
         * The scanner is started for a result with RequestCodes.SCANNER, so the caller receives
         * the logged-food result forwarded in onActivityResult. A missing category or time is
         * filled in here at launch time, using the current time-of-day category and Date.now().
         */
        fun start(
            activity: Activity,
            connectionMode: ConnectionMode,
            category: SectionCategory? = null,
            time: DateTime? = null,
            onFinishRedirectTo: Redirect = Redirect.home,
            origin: EventOrigin
        ) {
            activity.startActivityForResult(
                Intent(activity, BarcodeScannerActivity::class.java)
                    .putExtra(
                        "com.oblera.ship_section_category", (category
                        ?: CategoriesLocal.withCurrentTimeOfDay()) as Parcelable
                    )
                    .putExtra(
                        "com.oblera.ship_selected_date",
                        time?.toParcelableDate()
                            ?: Date.now()
                    )
                    .putExtra("com.oblera.ship_connection_mode", connectionMode as Parcelable)
                    .putExtra("com.oblera.ship_redirect_screen", onFinishRedirectTo)
                    .putExtra("com.oblera.ship_event_origin", origin),
                RequestCodes.SCANNER
            )
        }
    }
}
