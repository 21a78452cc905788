/*
 * Provides a base activity that injects shared services through Koin, restores the user's session
 * when the activity is created, and routes special API errors and consent results into the
 * health-consent and weight-plan flows. onCreate restores the session if the network client is not
 * initialized. If that fails, it sends the user to the welcome screen.
 * runSpecialApiErrorsCollector watches a view model's special error flow and turns status 448 into
 * a consent request and 449 into the first-program screen. A successful consent result arrives
 * through onActivityResult and triggers onHealthDataConsentGranted. Gratification results come
 * back through gratificationLauncher and reach whatever callback is stored in
 * onGratificationDismissed.
 */
package se.ixdazo.viktklubb.core.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.oblera.account.webflows.client.RetrofitClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.askForHDCPI
import se.ixdazo.viktklubb.core.extensions.checkProductImprovementHDCWith
import se.ixdazo.viktklubb.core.extensions.restoreSessionBlocking
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.features.healthconsent.HDCForProductImprovementWatcher
import se.ixdazo.viktklubb.features.healthconsent.HealthConsentActivity
import se.ixdazo.viktklubb.features.healthconsent.HealthDataConsentWatcher
import se.ixdazo.viktklubb.features.initialization.WelcomeActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity
import se.ixdazo.viktklubb.features.weightplan.WeightPlanWatcher
import se.ixdazo.viktklubb.model.Gratification

import timber.log.Timber

/**
 * Base class for each activity that has components which may all or some depend on.
 */
abstract class BaseComponentActivity : FragmentActivity(),
    HealthDataConsentWatcher, HDCForProductImprovementWatcher, WeightPlanWatcher, KoinComponent {

    private val api: ApiService by inject()
    private val sharedPreferences: SharedPreferences by inject()
    private val tracking: Tracking by inject()

    /**
     * Registered as a property initializer, so it is set up during construction, before the
     * activity starts, as the result API requires. A result with no data, or with no gratification
     * extra, is dropped and the callback does not run.
     */
    internal val gratificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val gratification = result?.data?.getParcelableExtra<Gratification>("com.oblera.ship_gratification")
            if (gratification != null) {
                onGratificationDismissed(gratification)
            }
        }

    /**
     * Defaults to a no-op, so a gratification result is lost unless a callback is assigned before
     * the launcher returns a result.
     */
    internal var onGratificationDismissed: (Gratification)->Unit = { _ -> }

    internal fun displayWarningMessage(
        title: String? = null,
        message: String,
        positiveActionTitle: String? = null, onPositiveActionClicked: (() -> Unit)? = null,
        neutralActionTitle: String? = null, onNeutralActionClicked: (() -> Unit)? = null,
        negativeActionTitle: String? = null, onNegativeActionClicked: (() -> Unit)? = null,
        onDialogDismissed: (() -> Unit)? = null,
    ) = ActivityUtils.displayAlertDialog(
        this, title, message,
        positiveActionTitle, onPositiveActionClicked,
        neutralActionTitle, onNeutralActionClicked,
        negativeActionTitle, onNegativeActionClicked,
        onDialogDismissed
    )

    /**
     * Unpacks each payload field into the overload above, so both entry points show the same alert
     * dialog.
     */
    internal fun displayWarningMessage(payload: DisplayWarningMessage) = displayWarningMessage(
        payload.title, payload.message,
        payload.positiveActionTitle, payload.onPositiveActionClicked,
        payload.neutralActionTitle, payload.onNeutralActionClicked,
        payload.negativeActionTitle, payload.onNegativeActionClicked,
        payload.onDialogDismissed
    )

    /**
     * Injected lazily; the first read is the isInitialized check in onCreate.
     */
    private val retrofitClient: RetrofitClient<ShipApi> by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so layouts must handle window insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The restore runs only when the client has not been initialized yet, and it blocks the
        // main thread until it returns or throws.
        if (!retrofitClient.isInitialized) {
            try {
                restoreSessionBlocking()
            } catch (error: Throwable) {
                // Any Throwable, not just an Exception, is logged; the user is then sent to the
                // welcome screen, and this activity is finished instead of running without a
                // session.
                Timber.e(error)
                WelcomeActivity.start(this)
                finish()
            }
        }
    }

    internal fun startAppUpdateFlow(appUpdateInfo: AppUpdateInfo) =
        ActivityUtils.startAppUpdateFlow(this, appUpdateInfo)

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for the health data consent request triggers the consent callback.
        // Cancelled or other results are ignored.
        if (requestCode == RequestCodes.HEALTH_DATA_CONSENT && resultCode == RESULT_OK) {
            onHealthDataConsentGranted()
        }
        // super is still called so that any other result handling receives this result too.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A method that registers a flow collector to intercept [LocalizedException]s thrown from
     * API and handle their consequences if they are special cases.
     */
    internal fun runSpecialApiErrorsCollector(viewModel: ComposeViewModel) {
        val scope = viewModel.viewModelScope
        // This collection runs in the view model's scope and is cancelled when this activity is
        // destroyed. Collecting on Main lets the handlers start activities.
        val job = scope.launch(Dispatchers.Main) {
            // Only StateValue.Value entries carry an exception; any other state is skipped before
            // the value is unwrapped.
            viewModel.specialApiErrorFlow.filterIsInstance<StateValue.Value<LocalizedException>>()
                .map { it.value }.collect { error ->
                    Timber.d("Intercepted special API error: $error.${error.statusCode}")
                    // Status codes other than 448 and 449 are logged above and otherwise ignored.
                    // For example, a 448 error with tag null opens the consent screen with the
                    // default type.
                    when (error.statusCode) {
                        448 -> {
                            onHealthDataConsentRequested(error)
                        }

                        449 -> {
                            requestFirstStartProgram()
                        }
                    }
                }
        }
        // Each call launches its own collector and adds its own observer, so calling this twice
        // for one view model handles every error twice.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) job.cancel()
        })
    }

    /**
     * Reached from status 449; it opens the weight-plan start screen as the user's initial plan.
     */
    override fun requestFirstStartProgram() {
        StartWeightPlanActivity.start(
            activity = this,
            initialWeightPlan = true,
            origin = EventOrigin.button("Start first program")
        )
    }

    /*
    ---------------------------------
    Health Data Consent (HDC)
    ---------------------------------
    */
    override fun checkProductImprovementHDC() = checkProductImprovementHDCWith(
        sharedPreferences,
        api,
        tracking,
        this
    )

    /**
     * Delegates to the askForHDCPI extension with this activity as the receiver.
     */
    override fun askForHDCForProductImprovement() = askForHDCPI()

    /**
     * Ask user for a health data consent.
     *
     * Override a [onHealthDataConsentGranted] method if you intend to perform actions
     * after the consent is granted.
     */
    override fun onHealthDataConsentRequested(error: LocalizedException) {
        // A tag on the error selects the consent type as is; with no tag,
        // "HEALTH_CONSENT_EXISTING_USER" is used.
        val type = error.tag ?: "HEALTH_CONSENT_EXISTING_USER"
        // javaClass gives the runtime subclass, so the event origin names the concrete screen
        // rather than this base class.
        HealthConsentActivity.start(this, type, EventOrigin(javaClass.simpleName, EventObjectType.PAGE))
    }
}
