package se.ixdazo.viktklubb.features.settings

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.MyPageUrlLoaded
import se.ixdazo.viktklubb.core.OnApiUrlChanged
import se.ixdazo.viktklubb.core.RuntimePermissionsRequested
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackAppPermissionDenied
import se.ixdazo.viktklubb.core.analytics.events.trackAppPermissionGranted
import se.ixdazo.viktklubb.core.extensions.requestPermissionsCompat
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.developerpreview.DeveloperPreviewActivity
import se.ixdazo.viktklubb.features.settings.mypage.MyPageActivity
import se.ixdazo.viktklubb.features.tcf.ConsentManagerActivity
import se.ixdazo.viktklubb.features.webview.WebViewActivity
import se.ixdazo.viktklubb.features.webview.WebViewActivityModel
import timber.log.Timber

class SettingsActivity : BaseComponentActivity() {

    companion object {
        /**
         * Both entry points must put the origin extra, because onResume reads it with !! and
         * crashes if it is missing.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            activity.startActivity(
                Intent(activity, SettingsActivity::class.java).putExtra("com.oblera.ship_event_origin", origin)
            )
        }

        fun getLauncherIntent(activity: Activity, origin: EventOrigin) =
            Intent(activity, SettingsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
    }

    private val viewModel: SettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SettingsScreen(
                viewModel,
                onLeaveScreen = closeScreen(),
                onOpenRateApp = rateApp(),
                onOpenHelpPagesClicked = onHelpPagesClicked(),
                onLogout = displayLogoutWarning(),
                onConnectToGoogleFit = { viewModel.connectGoogleFit(this) },
                onOpenAskAboutGoogleFitFAQ = openGoogleFitFAQ(),
                onOpenPublisherInfo = openPublisherInfo(),
                onOpenPrivacyPolicy = openPrivacyPolicy(),
                onOpenPrivacyManager = displayPrivacyManager(),
                onOpenDeveloperPreview = { openDeveloperPreview() }
            )
        }
        setupEventsObserver()
    }

    override fun onHealthDataConsentGranted() {}

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just on creation, so returning from a child screen tracks
        // another screen view.
        viewModel.trackScreenView(intent.getParcelableExtra("com.oblera.ship_event_origin")!!)
    }

    /**
     * Callers using getLauncherIntent get RESULT_OK whenever the screen closes through this path.
     */
    private fun closeScreen(): () -> Unit = {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            // contentIfNotHandled makes each event act only once; when it is already handled the
            // when matches nothing and does nothing.
            when (val content = it.contentIfNotHandled) {
                is MyPageUrlLoaded -> MyPageActivity.start(this, content.url)
                is RuntimePermissionsRequested -> requestPermissionsCompat(
                    content.permissions,
                    content.requestCode
                )

                is OnApiUrlChanged -> displayRestartAppWarning()
                is PulseUnicornActivated -> displayPulseUnicornActivatedInto(true)
                is PulseUnicornDeactivated -> displayPulseUnicornActivatedInto(false)
            }
        }
    }

    private fun displayPulseUnicornActivatedInto(activated: Boolean) {
        // The positive button has a null listener and only dismisses. Back, tapping outside and
        // the button all reach the dismiss listener, so every way out restarts the app.
        MaterialAlertDialogBuilder(this, R.style.AlertDialog)
            .setTitle("Pulse Unicorn")
            .setMessage("Pulse Unicorn ${if (activated) "activated" else "deactivated"}. App will now re-launch for this to take effect.")
            .setPositiveButton("OH NOES!", null)
            // Killing the process on dismiss forces the app to restart
            .setOnDismissListener {
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            .create()
            .show()
    }

    private fun displayRestartAppWarning() {
        // The title reads apiHost when the dialog is shown, so it shows the host that is already
        // switched. Any dismissal kills the process, as below.
        MaterialAlertDialogBuilder(this, R.style.AlertDialog)
            .setTitle("Url changed: ${BuildVariants.apiHost}")
            .setMessage("App will restart. You might be asked to log in again.")
            .setPositiveButton("OH NOES!", null)
            .setOnDismissListener {
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            .create()
            .show()
    }

    private fun rateApp(): () -> Unit = {
        try {
            // The market: scheme opens the store app. If no app handles it, the catch falls back
            // to the web store page for the same package.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    private fun openPublisherInfo(): () -> Unit = {
        WebViewActivity.start(
            this,
            WebViewActivityModel(
                getString(R.string.screen_title_publisher),
                "https://s3-eu-west-1.amazonaws.com/example-static-content/Publisher_NO.html"
            )
        )
    }

    private fun openPrivacyPolicy(): () -> Unit = {
        WebViewActivity.start(
            this,
            WebViewActivityModel(getString(R.string.button_title_privacy_policy), "https://www.club-site.example/personvern")
        )
    }

    private fun displayPrivacyManager(): () -> Unit = {
        ConsentManagerActivity.start(this)
    }

    private fun openGoogleFitFAQ(): () -> Unit = {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(BuildVariants.googleFitFaqUrl))
        startActivity(intent)
    }

    private fun onHelpPagesClicked(): () -> Unit = {
        BuildVariants.helpPagesUrl?.let {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    private fun displayLogoutWarning(): () -> Unit = {
        this.displayWarningMessage(
            message = getString(R.string.popup_message_logout_warning),
            positiveButtonText = getString(R.string.button_title_logout),
            positiveButtonAction = { viewModel.logout() },
            negativeButtonText = getString(R.string.action_cancel)
        )
    }

    fun openDeveloperPreview() {
        DeveloperPreviewActivity.start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the Google Fit sign-in flow
        if (requestCode == 57) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onConnectedToGoogleFit()
            } else {
                // Both data and its extras may be absent on cancel. The status is only logged and
                // falls back to "UNKNOWN".
                val status = data?.extras?.get("googleSignInStatus") ?: "UNKNOWN"
                Timber.e("Connection to Google Fit failed. $status")
                viewModel.onGoogleFitPermissionDenied()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // This is resolved from Koin lazily, on the first tracking call below.
        val tracking by inject<Tracking>()

        // Activity recognition permission requested before connecting to Google Fit
        if (requestCode == 66 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            tracking.trackAppPermissionGranted(Manifest.permission.ACTIVITY_RECOGNITION, EventOrigin.page("Settings"))
            // Connecting again after the grant resumes the Google Fit flow that asked for the
            // permission.
            viewModel.connectGoogleFit(this)
        } else {
            // An empty grantResults, as returned when the request is interrupted, lands here and
            // is tracked as a denial.
            tracking.trackAppPermissionDenied(Manifest.permission.ACTIVITY_RECOGNITION, EventOrigin.page("Settings"))
        }
    }
}
