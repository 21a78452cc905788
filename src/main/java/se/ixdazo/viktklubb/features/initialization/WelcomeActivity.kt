/*
 * Runs the app's startup gate: it shows a Compose welcome screen driven by WelcomeViewModel's view
 * state and turns the view model's one-shot events into dialogs, launched activities or
 * navigation. onCreate sets the content, starts the event collector, stores the launch intent's
 * data as the deep link and then calls runChecks. Each step reports back through a view model
 * callback (onPlayServicesChecked, onTCFFinished, onAppUpdateCheckCompleted, loadData) so the view
 * model can go on to the next check. Sign-in observation starts only after InitialChecksCompleted,
 * and a successful result starts a session. The top-level composables supply the welcome screen's
 * pieces, most with a smaller variant for screens under 600dp tall.
 */
package se.ixdazo.viktklubb.features.initialization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblera.account.webflows.activities.AuthResultLiveData
import com.oblera.account.webflows.client.RetrofitClient
import com.sourcepoint.cmplibrary.SpConsentLib
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.InitialChecksCompleted
import se.ixdazo.viktklubb.core.RequestAppUpdateFlow
import se.ixdazo.viktklubb.core.ShowHDCForProductImprovementConsent
import se.ixdazo.viktklubb.core.ShowLogbook
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.askForHDCPI
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.features.appupdate.AppUpDateActivity
import se.ixdazo.viktklubb.features.deeplink.DeepLink
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.healthconsent.HDCForProductImprovementActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.tcf.ConsentManagerProvider
import timber.log.Timber
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import se.ixdazo.viktklubb.core.compose.components.DataController
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.SmallScreenDataController
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle

class WelcomeActivity : BaseComponentActivity() {

    /**
     * Holds the consent library instance created in checkTCF so onDestroy can dispose it; it stays
     * null if TCF was never shown.
     */
    private var spConsentLib : SpConsentLib? = null
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. Only an explicit true "skipped_critical_update" extra closes
     * the app; a null result intent or a missing extra (for example a cancel with no data) gives
     * null, which is not true, so checks continue.
     */
    private val appUpdateLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.data?.getBooleanExtra(
                "skipped_critical_update", false
            ) == true
        ) {
            finish()
        } else {
            //  no critical update was skipped
            viewModel.onAppUpdateCheckCompleted()
        }
    }
    private val authClient: RetrofitClient<ShipApi> by inject()
    /**
     * Guards against opening several sign-in activities from repeated taps; onResume clears it so
     * the user can try again after coming back.
     */
    private var authStarted = false
    private val viewModel: WelcomeViewModel by viewModel<WelcomeViewModel>()
    

    companion object {

        // Opens the welcome screen from any activity with a plain explicit intent and no extras.
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WelcomeActivity::class.java))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent{
            val viewModel = this.viewModel
            WelcomeScreen(viewModel,this@WelcomeActivity)
        }
        // The collector is started before runChecks, and the deep link URI is stored before it
        // too, so both are in place while the checks run.
        setupEventsObserver()
        viewModel.deepLinkUri = intent.data
        viewModel.runChecks()
    }
    
    private fun checkTCF(){
        // The provider is injected per call; the callback tells the view model that the consent
        // dialog is done so the check sequence can continue.
        val cmp : ConsentManagerProvider by inject()
        spConsentLib = cmp.displayTCF(this, false){
            viewModel.onTCFFinished()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        spConsentLib?.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent without data returns the screen to its content state; the deep link is then
        // overwritten, including with null.
        if (intent.data == null) {
            viewModel.showContent()
        }
        viewModel.deepLinkUri = intent.data
    }

    override fun onResume() {
        super.onResume()
        authStarted = false
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            // A null content or any type not listed here matches no branch and is ignored.
            when (val content = it.getContentIfNotHandled()) {
                is PlayServicesChecked -> {
                    processPlayServicesConnectionResult(content.connectionResult)
                }
                is RequestAppUpdateFlow -> {
                    appUpdateLauncher.launch(
                        AppUpDateActivity.getLauncherIntent(
                            this,
                            optionalUpdate = content.optionalUpdate
                        )
                    )
                }
                is InitialChecksCompleted -> {
                    Timber.d("Initial checks completed.")
                    // The auth observer is attached only here, so sign-in results arriving before
                    // the checks finish are not acted on by this screen.
                    setupAuthObserver()
                }
                is ShowLogbook -> {
                    proceedToApp()
                }
                is DeepLink -> {
                    proceedToDeepLink(content)
                }
                is ShowHDCForProductImprovementConsent -> {
                    showHDCForProductImprovementScreen()
                }

                is CheckTCFRequested -> {
                    checkTCF()
                }
            }
        }
        runSpecialApiErrorsCollector(viewModel)
    }

    private fun proceedToApp() {
        Timber.d("Letting user in.")
        NavigationActivity.start(this)
        // Finishing removes the welcome screen so Back from the main screen does not return to it.
        finish()
    }

    private fun proceedToDeepLink(deepLink: DeepLink) {
        Timber.d("Letting user in via deep link: ${deepLink}")
        // The deep link opens its own destination, then this screen finishes as in proceedToApp.
        deepLink.goTo(this)
        finish()
    }

    private fun showHDCForProductImprovementScreen() {
        askForHDCPI()
    }

    override fun onHealthDataConsentGranted() {
        viewModel.onHealthDataConsentGranted()
    }

    private fun setupAuthObserver() {
        // The observer is tied to this activity's lifecycle; a null result is skipped, success
        // starts a session and a failure is handed to the view model to choose the not-signed-in
        // state.
        AuthResultLiveData.get().observe(this) { result ->
            result?.run {
                onSuccess {
                    Timber.d("User signed in")
                    viewModel.startSession()
                }
                onFailure {
                    viewModel.handleNotAuthedState(it)
                }
            }
        }
    }

    private fun startSignInFlow() {
        if (!authStarted) {
            authStarted = true
            // The intent comes from the injected auth client; authStarted stays true until the
            // next onResume.
            startActivity(authClient.getAuthenticationIntent(this))
        }
    }

    private fun processPlayServicesConnectionResult(result: Int) {
        val availability = GoogleApiAvailability.getInstance()
        // SUCCESS lets the view model continue; for any other code the user sees a dialog, and
        // dismissing either dialog finishes the activity, so startup cannot go on past this point.
        when (result) {
            ConnectionResult.SUCCESS -> viewModel.onPlayServicesChecked()
        else -> {
            if (availability.isUserResolvableError(result)) {
                Timber.d("Play Services outdated, requesting update.")
                val dialog = availability.getErrorDialog(this, result, 52)
                dialog?.setOnDismissListener { finish() }
                dialog?.show()
            } else {
                Timber.w("Play Services outdated. No solution available.")
                // The OK button has no listener of its own; tapping it only dismisses the dialog,
                // which runs the finish listener.
                MaterialAlertDialogBuilder(this, R.style.AlertDialog)
                    .setMessage(getString(R.string.error_unsupported_play_services))
                    .setPositiveButton(R.string.action_ok, null)
                    .setOnDismissListener { finish() }
                    .create()
                    .show()
            }
        }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are matched by request code: a started program only counts on RESULT_OK, an
        // immediate update that is not OK finishes the app, a flexible update is tracked either
        // way and always continues, and health data consent finishes the app only on
        // RESULT_CANCELED.
        if (requestCode == RequestCodes.START_PROGRAM && resultCode == Activity.RESULT_OK) {
            viewModel.onWeightPlanStarted()
        } else if (requestCode == RequestCodes.IMMEDIATE_APP_UPDATE_FLOW) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.trackAppUpdateCompleted(false)
                viewModel.onAppUpdateCheckCompleted()
            } else {
                viewModel.trackAppUpdateDismissed(false)
                finish()
            }
        } else if (requestCode == RequestCodes.FLEXIBLE_APP_UPDATE_FLOW) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.trackAppUpdateCompleted(true)
            } else {
                viewModel.trackAppUpdateDismissed(true)
            }
            viewModel.onAppUpdateCheckCompleted()
        } else if (requestCode == HDCForProductImprovementActivity.ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // RESULT_OK with null data and any result code other than OK or CANCELED leave the
                // screen as it is.
                viewModel.loadData()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finish()
            }
        }
    }

    /**
     * Called when the consent template cannot be fetched; loading then continues the same way as
     * after the consent screen returns OK with data.
     */
    fun onHDCPITemplateFetchFailed() {
        viewModel.loadData()
    }

    @Composable
    internal fun WelcomeScreen(
        model: WelcomeViewModel,
        activity: BaseComponentActivity) {
        // The state is collected from the view model's flow and Crossfade animates between states;
        // the Content state's sign-in action goes through startSignInFlow, so its authStarted
        // guard applies, and the error screen is labelled with the activity's class name.
        TransparentViewRoot {
            val composeState by model.viewStateFlow.collectAsState()
            Crossfade(composeState, label = "") { state ->
                when (state) {
                    is ViewState.Progress -> {
                        ProgressContent()
                    }
                    is ViewState.Content -> {
                        WelcomeContent() {
                            startSignInFlow()
                        }
                    }
                    is ViewState.Error -> {
                        ErrorInfo(
                            exception = state.exception,
                            onActionClicked = state.onErrorActionClicked,
                            screenName = activity.javaClass.simpleName,
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

@Composable
fun BrandLogo() {
    // The wide brand logo is centred at 180dp wide; SmallScreenBrandLogo uses 130dp.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.brand_logo_wide),
            contentDescription = "Brand logo",
            modifier = Modifier.width(180.dp),
        )
    }
}

@Composable
fun SmallScreenBrandLogo() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.brand_logo_wide),
            contentDescription = "Brand logo",
            modifier = Modifier.width(130.dp),
        )
    }
}

@Composable
fun WelcomeGraphic() {
    // Height is 40% of the current screen height in dp, rounded; for example 800dp gives 320dp and
    // 599dp gives 239.6, rounded to 240dp.
    val imageHeight = (LocalConfiguration.current.screenHeightDp * 0.4f).roundToInt().dp

    Image(
        painter = painterResource(id = R.drawable.welcome_graphic),
        contentDescription = "Welcome graphic",
        modifier = Modifier
            .fillMaxWidth()
            .height(imageHeight),
    )
}

@Composable
fun SmallWelcomeGraphic() {
    // Same 40% rule as WelcomeGraphic, computed in Double instead of Float, so a 550dp screen
    // gives 220dp.
    val imageHeight = (LocalConfiguration.current.screenHeightDp * 0.4).roundToInt().dp

    Image(
        painter = painterResource(id = R.drawable.welcome_graphic),
        contentDescription = "Welcome graphic",
        modifier = Modifier
            .fillMaxWidth()
            .height(imageHeight),
    )
}

@Composable
fun WelcomeText() {
    // Welcome body text, centred, in the 16 regular style.
    Text(
        stringResource(id = R.string.label_welcome_page_text),
        Modifier.fillMaxWidth(), style = ThemeTextStyle.Text16Regular(), textAlign = TextAlign.Center
    )
}

@Composable
fun WelcomeHeader() {
    // The full-size header uses Title25; SmallWelcomeHeader shows the same string in Title20.
    Text(
        stringResource(id = R.string.label_welcome_page_header),
        Modifier.fillMaxWidth(), style = ThemeTextStyle.Title25(), textAlign = TextAlign.Center
    )
}

@Composable
fun SmallWelcomeHeader() {
    Text(
        stringResource(id = R.string.label_welcome_page_header),
        Modifier.fillMaxWidth(), style = ThemeTextStyle.Title20(), textAlign = TextAlign.Center
    )
}

@Composable
fun MembershipLabel() {
    // Membership note, centred, in the 14 regular style; SmallMembershipLabel uses 12.
    Text(
        stringResource(id = R.string.label_welcome_page_membership_android),
        Modifier.fillMaxWidth(), style = ThemeTextStyle.Text14Regular(), textAlign = TextAlign.Center
    )
}

@Composable
fun SmallMembershipLabel() {
    Text(
        stringResource(id = R.string.label_welcome_page_membership_android),
        Modifier.fillMaxWidth(), style = ThemeTextStyle.Text12Regular(), textAlign = TextAlign.Center
    )
}

@Composable
fun SignInButton(onLoginClicked: () -> Unit) {
    // Centres the primary login button; the click handler is passed in so the activity decides
    // what sign-in does.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        PrimaryButton(
            stringResource(id = R.string.button_title_login_and_get_started),
            onClick = onLoginClicked
        )
    }
}

@Composable
fun DataControllerSection() {
    // Centres the data controller block; SmallDataControllerSection uses the small-screen version.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        DataController()
    }
}

@Composable
fun SmallDataControllerSection() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        SmallScreenDataController()
    }
}

/**
 * The comparison is strict: 599dp counts as small, 600dp does not.
 */
fun isSmallScreen(screenHeightDp: Int): Boolean {
    return screenHeightDp < 600
}
