/*
 * Settings screen: an activity hosts a Compose layout and turns its taps into navigation, dialogs
 * and view model calls. SettingsScreen collects the view model's flows into state and passes plain
 * values and callbacks down through SettingsContent to SettingsContentBody, which draws the list.
 * Data flows down, and clicks flow back up as lambdas. One-shot events from the view model come
 * back through runEventsCollector. They open My page, request runtime permissions, or show a
 * restart dialog that ends the process. Results from the Google Fit sign-in and the activity
 * recognition permission request return through the activity callbacks and are passed on to the
 * view model.
 */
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
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.requestPermissionsCompat
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.developerpreview.DeveloperPreviewActivity
import se.ixdazo.viktklubb.features.settings.mypage.MyPageActivity
import se.ixdazo.viktklubb.features.tcf.ConsentManagerActivity
import se.ixdazo.viktklubb.features.webview.WebViewActivity
import se.ixdazo.viktklubb.features.webview.WebViewActivityModel
import timber.log.Timber
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.components.DefaultDivider
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SecondaryButton
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.Switch
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import se.ixdazo.viktklubb.core.compose.components.ArrowButton
import se.ixdazo.viktklubb.core.compose.components.ListHeadline
import se.ixdazo.viktklubb.core.compose.components.TextButton
import se.ixdazo.viktklubb.core.compose.components.TopNavBar

class SettingsActivity : BaseComponentActivity() {

    companion object {
        /**
         * Opens the screen directly. The origin goes under the same extra key that onResume reads,
         * so callers must always supply it.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            activity.startActivity(
                Intent(activity, SettingsActivity::class.java).putExtra("com.oblera.ship_event_origin", origin)
            )
        }

        /**
         * Builds the same intent as start for callers that launch for a result. closeScreen
         * answers with RESULT_OK.
         */
        fun getLauncherIntent(activity: Activity, origin: EventOrigin) =
            Intent(activity, SettingsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
    }

    /**
     * Koin supplies the view model, scoped to this activity so it outlives configuration changes.
     */
    private val viewModel: SettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // closeScreen(), rateApp() and the like are called here only to build the click handlers.
        // None of them runs an action until the matching element is tapped.
        setContent {
            SettingsScreen(
                viewModel,
                onNavigationActionClicked = closeScreen(),
                onRateAppClicked = rateApp(),
                onHelpPagesClicked = onHelpPagesClicked(),
                onLogoutClicked = displayLogoutWarning(),
                onConnectGoogleFitClicked = { viewModel.connectGoogleFit(this) },
                onGoogleFitFAQClicked = openGoogleFitFAQ(),
                onPublisherInfoClicked = openPublisherInfo(),
                onPrivacyPolicyClicked = openPrivacyPolicy(),
                onPrivacyConsentClicked = displayPrivacyManager(),
                onDeveloperPreviewClicked = { openDeveloperPreview() }
            )
        }
        // Starts collecting view model events after the content is set up, so the dialogs and
        // navigation they trigger have a live screen to act on.
        setupEventsObserver()
    }

    /**
     * Empty: a health data consent grant calls for no action on this screen.
     */
    override fun onHealthDataConsentGranted() {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from My page, a web view or the store counts as
        // another screen view. The non-null assertion means an intent without the origin extra
        // crashes here.
        viewModel.trackScreenView(intent.getParcelableExtra("com.oblera.ship_event_origin")!!)
    }

    /**
     * RESULT_OK lets a caller that started this screen through getLauncherIntent tell a normal
     * close from other results.
     */
    private fun closeScreen(): () -> Unit = {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            // getContentIfNotHandled gives each event's content only once, so a re-delivered event
            // does nothing. Null content or an unlisted type matches no branch and is ignored.
            when (val content = it.getContentIfNotHandled()) {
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

    /**
     * The argument only picks the wording of the message. Both outcomes end in the same process
     * kill.
     */
    private fun displayPulseUnicornActivatedInto(activated: Boolean) {
        MaterialAlertDialogBuilder(this, R.style.AlertDialog)
            .setTitle("Pulse Unicorn")
            .setMessage("Pulse Unicorn ${if (activated) "activated" else "deactivated"}. App will now re-launch for this to take effect.")
            .setPositiveButton("OH NOES!", null)
            // Killing the process on dismiss forces the app to restart
            .setOnDismissListener {
                // Dismissal covers the positive button, the back key and an outside tap, so every
                // way of closing the dialog ends the process.
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            .create()
            .show()
    }

    /**
     * Shown after the API URL changes. The title reads BuildVariants.apiHost when the dialog is
     * built, so it shows whatever host that property returns at that moment.
     */
    private fun displayRestartAppWarning() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialog)
            .setTitle("Url changed: ${BuildVariants.apiHost}")
            .setMessage("App will restart. You might be asked to log in again.")
            .setPositiveButton("OH NOES!", null)
            .setOnDismissListener {
                // As with the Pulse Unicorn dialog, any dismissal kills the process, so the next
                // launch starts fresh with the new host.
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            .create()
            .show()
    }

    /**
     * Tries the store app through the market scheme first. If no activity handles that URI,
     * ActivityNotFoundException switches to the web listing for the same package.
     */
    private fun rateApp(): () -> Unit = {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Only this fallback runs when the market intent fails. An exception thrown here is
            // not caught.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Opens inside the app's own WebViewActivity, not an external browser. The screen title comes
     * from the same string resource as the settings row.
     */
    private fun openPublisherInfo(): () -> Unit = {
        WebViewActivity.start(
            this,
            WebViewActivityModel(
                getString(R.string.screen_title_publisher),
                "https://s3-eu-west-1.amazonaws.com/example-static-content/Publisher_NO.html"
            )
        )
    }

    /**
     * Like openPublisherInfo, this uses the in-app web view, with the privacy policy label as the
     * title.
     */
    private fun openPrivacyPolicy(): () -> Unit = {
        WebViewActivity.start(
            this,
            WebViewActivityModel(getString(R.string.button_title_privacy_policy), "https://www.club-site.example/personvern")
        )
    }

    /**
     * Opens the consent manager so the user can review privacy choices from settings.
     */
    private fun displayPrivacyManager(): () -> Unit = {
        ConsentManagerActivity.start(this)
    }

    /**
     * Hands the FAQ URL to any app that can view it. No fallback catches a missing handler.
     */
    private fun openGoogleFitFAQ(): () -> Unit = {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(BuildVariants.googleFitFaqUrl))
        startActivity(intent)
    }

    /**
     * When the build variant has no help pages URL, the tap does nothing.
     */
    private fun onHelpPagesClicked(): () -> Unit = {
        BuildVariants.helpPagesUrl?.let {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    /**
     * Logout is never called directly. viewModel.logout runs only when the user confirms in the
     * warning dialog, and cancel leaves everything unchanged.
     */
    private fun displayLogoutWarning(): () -> Unit = {
        this.displayWarningMessage(
            message = getString(R.string.popup_message_logout_warning),
            positiveActionTitle = getString(R.string.button_title_logout),
            onPositiveActionClicked = { viewModel.logout() },
            negativeActionTitle = getString(R.string.action_cancel)
        )
    }

    /**
     * Public, unlike the other handlers, and passed to the screen wrapped in a lambda, not
     * returned as one.
     */
    fun openDeveloperPreview() {
        DeveloperPreviewActivity.start(this)
    }

    /**
     * The base class gets the result first. This screen acts only on the Google Fit request code
     * and leaves other codes to the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the Google Fit sign-in flow
        if (requestCode == RequestCodes.GOOGLE_FIT_AUTH) {
            // On success the view model is told the connection is made. Every other result code
            // counts as a failure.
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onConnectedToGoogleFit()
            } else {
                // The status falls back to UNKNOWN when there is no data, no extras or no
                // googleSignInStatus key, so the log line always has a value.
                val status = data?.extras?.get("googleSignInStatus") ?: "UNKNOWN"
                Timber.e("Connection to Google Fit failed. $status")
                // After logging, the failure goes to the view model as a denied permission.
                viewModel.onGoogleFitPermissionDenied()
            }
        }
    }

    /**
     * Results of permission requests made through requestPermissionsCompat with the request code
     * from a RuntimePermissionsRequested event.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Tracking is injected lazily through Koin for this call only, since only this callback
        // uses it.
        val tracking by inject<Tracking>()

        // Activity recognition permission requested before connecting to Google Fit
        if (requestCode == RequestCodes.REQUEST_ACTIVITY_RECOGNITION && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // Success needs the activity recognition request code, at least one result and the
            // first result granted. The Google Fit connect flow then starts again, now that the
            // permission is held.
            tracking.trackAppPermissionGranted(Manifest.permission.ACTIVITY_RECOGNITION, EventOrigin.page("Settings"))
            viewModel.connectGoogleFit(this)
        } else {
            // In every other case a denial of the activity recognition permission is tracked with
            // the Settings page origin.
            tracking.trackAppPermissionDenied(Manifest.permission.ACTIVITY_RECOGNITION, EventOrigin.page("Settings"))
        }
    }
}

/**
 * Turns view model flows into Compose state and wires view model methods into callbacks.
 * SettingsContent below stays free of the view model, which lets the preview render it.
 */
@Composable
@Suppress("LongParameterList")
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onNavigationActionClicked: () -> Unit,
    onRateAppClicked: () -> Unit,
    onHelpPagesClicked: () -> Unit,
    onLogoutClicked: () -> Unit,
    onConnectGoogleFitClicked: () -> Unit,
    onGoogleFitFAQClicked: () -> Unit,
    onPublisherInfoClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onPrivacyConsentClicked: () -> Unit,
    onDeveloperPreviewClicked: () -> Unit,
) = TransparentViewRoot {
    // Flows read with an initial value show an empty string until their first emission.
    val appVersion by viewModel.appVersionFlow.collectAsState(initial = "")
    val userAccountName by viewModel.userAccountNameFlow.collectAsState(initial = "")
    // Without an initial value, collectAsState needs a StateFlow, so this value and apiHostFlow
    // always have a current value to start from.
    val isGoogleFitConnected by viewModel.googleFitConnectedFlow.collectAsState()
    // The empty initial sync info keeps the sync line hidden until the flow emits text, because
    // the body skips null or empty text.
    val googleFitSyncInfo by viewModel.googleFitSyncInfoFlow.collectAsState(initial = "")
    // Read as .value, not delegated. Each recomposition still reads the collected state, so a host
    // change redraws the URL.
    val apiUrl = viewModel.apiHostFlow.collectAsState().value
    SettingsContent(
        appVersion = appVersion,
        userAccountName = userAccountName,
        googleFitConnected = isGoogleFitConnected,
        apiUrl = apiUrl,
        googleFitSyncInfo = googleFitSyncInfo,
        legacyScannerSelected = viewModel.legacyScannerSelected,
        onScannerCheckedChanged = { isChecked -> viewModel.setUseLegacyScanner(isChecked) },
        onNavigationActionClicked = onNavigationActionClicked,
        onMyPageClicked = { viewModel.onMyDataButtonClicked() },
        onRateAppClicked = onRateAppClicked,
        onHelpPagesClicked = onHelpPagesClicked,
        onLogoutClicked = onLogoutClicked,
        onConnectGoogleFitClicked = onConnectGoogleFitClicked,
        onDisconnectGoogleFitClicked = { viewModel.disconnectGoogleFit() },
        onGoogleFitFAQClicked = onGoogleFitFAQClicked,
        onPublisherInfoClicked = onPublisherInfoClicked,
        onPrivacyPolicyClicked = onPrivacyPolicyClicked,
        onPrivacyConsentClicked = onPrivacyConsentClicked,
        onSwitchApiToTestClicked = { viewModel.switchApiUrlToTest() },
        onSwitchApiToStageClicked = { viewModel.switchApiUrlToStage() },
        onDeveloperPreviewClicked = onDeveloperPreviewClicked,
        onSmallObleraLogoTapped = { viewModel.onSmallObleraLogoTapped() },
    )
}

/**
 * Applies the app theme and a transparent surface. The no-op defaults let callers such as the
 * preview pass only the data.
 */
@Composable
private fun SettingsContent(
    appVersion: String,
    userAccountName: String,
    googleFitConnected: Boolean,
    apiUrl: String,
    googleFitSyncInfo: String? = null,
    legacyScannerSelected: Boolean,
    onScannerCheckedChanged: (Boolean) -> Unit = {},
    onNavigationActionClicked: () -> Unit = {},
    onMyPageClicked: () -> Unit = {},
    onRateAppClicked: () -> Unit = {},
    onHelpPagesClicked: () -> Unit = {},
    onLogoutClicked: () -> Unit = {},
    onConnectGoogleFitClicked: () -> Unit = {},
    onDisconnectGoogleFitClicked: () -> Unit = {},
    onGoogleFitFAQClicked: () -> Unit = {},
    onPublisherInfoClicked: () -> Unit = {},
    onPrivacyPolicyClicked: () -> Unit = {},
    onPrivacyConsentClicked: () -> Unit = {},
    onSwitchApiToTestClicked: () -> Unit = {},
    onSwitchApiToStageClicked: () -> Unit = {},
    onDeveloperPreviewClicked: () -> Unit = {},
    onSmallObleraLogoTapped: () -> Unit = {},
) = ShipTheme {
    // Only the screen height in dp is used, to choose the footer padding through isSmallScreen.
    val configuration = LocalConfiguration.current
    Surface(color = Colors.transparent()) {
        SettingsContentBody(
            onNavigationActionClicked = onNavigationActionClicked,
            onHelpPagesClicked = onHelpPagesClicked,
            onRateAppClicked = onRateAppClicked,
            onPublisherInfoClicked = onPublisherInfoClicked,
            onMyPageClicked = onMyPageClicked,
            onPrivacyPolicyClicked = onPrivacyPolicyClicked,
            onPrivacyConsentClicked = onPrivacyConsentClicked,
            appVersion = appVersion,
            userAccountName = userAccountName,
            onGoogleFitFAQClicked = onGoogleFitFAQClicked,
            googleFitConnected = googleFitConnected,
            onConnectGoogleFitClicked = onConnectGoogleFitClicked,
            onDisconnectGoogleFitClicked = onDisconnectGoogleFitClicked,
            onSmallObleraLogoTapped = onSmallObleraLogoTapped,
            onDeveloperPreviewClicked = onDeveloperPreviewClicked,
            googleFitSyncInfo = googleFitSyncInfo,
            apiUrl = apiUrl,
            onLogoutClicked = onLogoutClicked,
            onSwitchApiToStageClicked = onSwitchApiToStageClicked,
            onSwitchApiToTestClicked = onSwitchApiToTestClicked,
            isSmallScreen = isSmallScreen(configuration.screenHeightDp),
            legacyScannerSelected = legacyScannerSelected,
            onScannerCheckedChanged = onScannerCheckedChanged,
        )
    }
}

/**
 * The settings list under the top bar: account and My page, Google Fit, privacy, about and log
 * out, then the API host with its switches, the developer preview and the app version.
 */
@Composable
@Suppress("LongParameterList", "LongMethod")
private fun SettingsContentBody(
    appVersion: String,
    userAccountName: String,
    googleFitConnected: Boolean,
    apiUrl: String,
    googleFitSyncInfo: String?,
    isSmallScreen: Boolean,
    legacyScannerSelected: Boolean,
    onScannerCheckedChanged: (Boolean) -> Unit,
    onNavigationActionClicked: () -> Unit,
    onMyPageClicked: () -> Unit,
    onRateAppClicked: () -> Unit,
    onHelpPagesClicked: () -> Unit,
    onLogoutClicked: () -> Unit,
    onConnectGoogleFitClicked: () -> Unit,
    onDisconnectGoogleFitClicked: () -> Unit,
    onGoogleFitFAQClicked: () -> Unit,
    onPublisherInfoClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onPrivacyConsentClicked: () -> Unit,
    onSwitchApiToTestClicked: () -> Unit,
    onSwitchApiToStageClicked: () -> Unit,
    onDeveloperPreviewClicked: () -> Unit,
    onSmallObleraLogoTapped: () -> Unit,
) = Column(modifier = Modifier.fillMaxSize()) {
    TopNavBar(
        title = stringResource(R.string.screen_title_settings),
        onNavigationClicked = onNavigationActionClicked,
    )
    // Everything below the top bar scrolls, so the fixed navigation bar stays visible while the
    // long list moves.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        ListHeadline(stringResource(R.string.label_account), Modifier.padding(Spacing.large))
        Text(
            text = userAccountName,
            style = ThemeTextStyle.Text16SemiBold(),
            modifier = Modifier.padding(start = Spacing.large, end = Spacing.large, bottom = Spacing.large),
        )
        ArrowButton(
            title = stringResource(R.string.screen_title_my_page),
            showTopDivider = true,
            showBottomDivider = true,
            onClick = onMyPageClicked,
        )

        ListHeadline(stringResource(R.string.label_google_fit), Modifier.padding(Spacing.large))
        Column(modifier = Modifier.padding(start = Spacing.large, end = Spacing.large)) {
            Text(text = stringResource(R.string.label_about_google_fit_message), style = ThemeTextStyle.Text14Regular())
            // Sync text appears only when there is some. Both null and an empty string hide the
            // line, so no blank gap is left.
            if (!googleFitSyncInfo.isNullOrEmpty()) {
                Text(text = googleFitSyncInfo, style = ThemeTextStyle.Text12Regular())
            }
            LargeSpacingBox()
            // The button switches between activate and unlink based on the collected connection
            // state.
            GoogleFitButton(
                googleFitConnected = googleFitConnected,
                onConnectGoogleFitClicked = onConnectGoogleFitClicked,
                onDisconnectGoogleFitClicked = onDisconnectGoogleFitClicked,
            )
        }
        TextButton(title = stringResource(R.string.label_about_google_fit_title), onClick = onGoogleFitFAQClicked)

        ListHeadline(stringResource(R.string.label_about_settings_section_header), Modifier.padding(Spacing.large))
        ArrowButton(title = stringResource(R.string.button_title_privacy_policy), showTopDivider = true, onClick = onPrivacyPolicyClicked)
        ArrowButton(title = stringResource(R.string.button_title_privacy_settings), showTopDivider = true, onClick = onPrivacyConsentClicked)
        ArrowButton(title = stringResource(R.string.screen_title_publisher), showTopDivider = true, onClick = onPublisherInfoClicked)
        ArrowButton(title = stringResource(R.string.button_title_help_pages), showTopDivider = true, onClick = onHelpPagesClicked)
        // Only the last row in the about group draws a bottom divider. Each row's top divider
        // separates it from the one above.
        ArrowButton(title = stringResource(R.string.button_title_rate_app), showTopDivider = true, showBottomDivider = true, onClick = onRateAppClicked)
        // The switch shows the view model's legacy scanner flag, and each toggle is passed
        // straight to setUseLegacyScanner.
        ScannerSwitchContent(isOn = legacyScannerSelected, onCheckedChanged = onScannerCheckedChanged)

        Column(modifier = Modifier.padding(Spacing.large)) {
            SecondaryOutlineButton(title = stringResource(R.string.button_title_logout), onClick = onLogoutClicked)
            LargeSpacingBox()
            // The current API host, with the switch buttons below it, is always shown. No build
            // check guards them in this layout.
            Text(text = apiUrl, style = ThemeTextStyle.Text14Regular())
            TextButton(title = "Switch API to test", onClick = onSwitchApiToTestClicked)
            TextButton(title = "Switch API to stage", onClick = onSwitchApiToStageClicked)
            TextButton(title = "Developer preview", onClick = onDeveloperPreviewClicked)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(if (isSmallScreen) Spacing.large else Spacing.XL),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo has no content description, but it is clickable. Each tap goes to
            // onSmallObleraLogoTapped in the view model.
            Image(
                painter = painterResource(id = R.drawable.oblera_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = onSmallObleraLogoTapped),
            )
            Text(text = appVersion, style = ThemeTextStyle.Text12Regular())
        }
    }
}

/**
 * A row as tall as the arrow buttons, with the same translucent background, so it lines up with
 * the rows above it.
 */
@Composable
private fun ScannerSwitchContent(
    isOn: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
) = Box(
    Modifier
        .fillMaxWidth()
        .height(dimensionResource(R.dimen.arrow_button_height))
        .background(color = Colors.backgroundLightTranslucent())
        .padding(start = Spacing.large, end = Spacing.large),
    contentAlignment = Alignment.CenterStart,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the label take all spare width, which pushes the switch to the end of the
        // row.
        Text(
            text = stringResource(R.string.label_use_legacy_scanner),
            style = ThemeTextStyle.Text16SemiBold(),
            modifier = Modifier.weight(1.0f),
        )
        LargeSpacingBox()
        Switch(checked = isOn, onCheckedChange = onCheckedChanged)
    }
}

/**
 * A two-line tappable row with the visible meals title and a summary. Dividers above and below set
 * it apart from its neighbours.
 */
@Composable
private fun VisibleMealsButton(
    visibleMeals: String,
    onClick: () -> Unit,
) = Column(
    modifier = Modifier
        .background(color = Colors.backgroundLightTranslucent())
        .clickable(onClick = onClick),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    DefaultDivider()
    Row(
        modifier = Modifier.padding(Spacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes the remaining width, so the arrow icon stays pinned at the end
        // even with long summaries.
        Column(
            modifier = Modifier
                .weight(1.0f)
                .padding(end = Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.screen_title_visible_meals),
                modifier = Modifier.padding(end = Spacing.large),
                style = ThemeTextStyle.Text16SemiBold()
            )
            Text(
                text = visibleMeals,
                modifier = Modifier.padding(end = Spacing.large),
                style = ThemeTextStyle.Text14Regular()
            )
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_navigation_arow_right_24dp),
            contentDescription = "Button icon",
            Modifier.size(24.dp),
            tint = Colors.actionIconDefault()
        )
    }
    DefaultDivider()
}

@Composable
private fun GoogleFitButton(
    googleFitConnected: Boolean,
    onConnectGoogleFitClicked: () -> Unit = {},
    onDisconnectGoogleFitClicked: () -> Unit = {},
) {
    // When connected, a filled unlink button calls the disconnect handler. Otherwise an outline
    // activate button starts the connect flow.
    if (googleFitConnected) {
        SecondaryButton(
            title = stringResource(R.string.button_title_unlink_google_fit),
            onClick = onDisconnectGoogleFitClicked
        )
    } else {
        SecondaryOutlineButton(
            title = stringResource(R.string.button_title_activate_google_fit),
            onClick = onConnectGoogleFitClicked
        )
    }
}

/**
 * Renders the stateless content with fixed sample values. The click handlers keep their no-op
 * defaults.
 */
@Preview
@Composable
fun SettingsPreview() {
    SettingsContent(
        appVersion = "6.1.17",
        userAccountName = "Alex",
        googleFitConnected = false,
        apiUrl = "www.host.example/api",
        googleFitSyncInfo = "Google Fit sync not connected",
        legacyScannerSelected = false
    )
}

/**
 * Under 600 dp tall counts as small: 599 returns true, while 600 and above return false.
 */
private fun isSmallScreen(screenHeightDp: Int): Boolean {
    return screenHeightDp < 600
}
