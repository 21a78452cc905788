/*
 * Backs the settings screen. It exposes the app version, account name, Google Fit state, sync info
 * and API host as read-only flows, and the scanner choice as Compose state, all first filled by
 * loadData when the view model is created. User actions either call a repository on viewModelScope
 * and then update these values, or send one-off events for the UI to act on, such as a loaded page
 * URL, a permission request or an API change. The scanner choice and the unicorn flag are stored
 * in res.sharedPreferences under fixed keys.
 */
package se.ixdazo.viktklubb.features.settings

import android.app.Activity
import android.content.Intent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import se.ixdazo.viktklubb.core.MyPageUrlLoaded
import se.ixdazo.viktklubb.core.OnApiUrlChanged
import se.ixdazo.viktklubb.core.RuntimePermissionsRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackAppPermissionDenied
import se.ixdazo.viktklubb.core.analytics.events.trackAppPermissionGranted
import se.ixdazo.viktklubb.core.analytics.events.trackConnectGoogleFitClicked
import se.ixdazo.viktklubb.core.analytics.events.trackSettingsScreenView
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.isPulseUnicornActivated
import se.ixdazo.viktklubb.core.network.Session
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.model.LogoutCause

import timber.log.Timber

class SettingsViewModel(
    private val settings: SettingsRepository,
    private val googleFit: GoogleFitRepository,
    private val logoutHelper: Session.LogoutHelper
) : ComposeViewModel() {

    /**
     * Kept only in memory, so a new view model starts counting from zero again.
     */
    private var smallObleraLogoTapCount = 0

    /**
     * Starts at a fixed string, and nothing in this class changes it.
     */
    private val appVersionMutableFlow = MutableStateFlow("10.9.0 (2900377)")
    val appVersionFlow: StateFlow<String> = appVersionMutableFlow

    private val userAccountNameMutableFlow = MutableStateFlow("")
    val userAccountNameFlow: StateFlow<String> = userAccountNameMutableFlow

    private val googleFitConnectedMutableFlow = MutableStateFlow(false)
    val googleFitConnectedFlow: StateFlow<Boolean> = googleFitConnectedMutableFlow

    private val googleFitSyncInfoMutableFlow = MutableStateFlow("")
    val googleFitSyncInfoFlow: StateFlow<String> = googleFitSyncInfoMutableFlow

    /**
     * Reread from BuildVariants after each API switch, so the host shown follows the change the
     * repository made.
     */
    private val apiHostMutableFlow = MutableStateFlow(BuildVariants.apiHost)
    val apiHostFlow: StateFlow<String> = apiHostMutableFlow

    /**
     * Compose state rather than a flow. Only loadData and setUseLegacyScanner write it.
     */
    var legacyScannerSelected by mutableStateOf(false)
    private set

    init {
        loadData()
    }

    private fun loadData() {
        // Each step runs in order inside one try block.
        viewModelScope.launch(Dispatchers.Main + localizedExceptionHandler { }) {
            try {
                // Google Fit sync details are only shown on stage builds
                if (BuildVariants.isStage) {
                    if (!googleFit.isConnectedToGoogleFit()) {
                        googleFitSyncInfoMutableFlow.value = "Google Fit not connected"
                    } else {
                        // Sync info is fetched off the main thread and shown only as its toString
                        // text.
                        val syncData = withContext(Dispatchers.Default) { googleFit.getSyncInfo() }
                        googleFitSyncInfoMutableFlow.value = syncData.toString()
                    }
                }

                googleFitConnectedMutableFlow.value = googleFit.isConnectedToGoogleFit()
                // Reads false when the key has never been stored.
                legacyScannerSelected = res.sharedPreferences.getBoolean("com.oblera.ship_use_legacy_scanner", false)
                val userNames = withContext(Dispatchers.IO) { settings.getUserNames() }
                userAccountNameMutableFlow.value = userNames.displayName
            } catch (t: Throwable) {
                Timber.w(t, "Cant load user account name")
            }
        }
    }

    fun onMyDataButtonClicked() {
        // A failure is only logged and no event is sent, so the button appears to do nothing.
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Can't get MyPage url. Click unresponsive.")
        }) {
            val myPageUrl = withContext(Dispatchers.IO) { settings.getMyPageUrl() }
            sendEvent(MyPageUrlLoaded(myPageUrl))
        }
    }

    fun connectGoogleFit(activity: Activity) {
        tracking.trackConnectGoogleFitClicked(EventOrigin.page("Settings"))
        // When the permissions are missing, it does not connect here. Instead it asks the UI to
        // request activity recognition under a fixed request code.
        if (googleFit.areNecessaryAndroidPermissionGranted()) {
            googleFit.connectToGoogleFit(activity)
        } else {
            sendEvent(RuntimePermissionsRequested(arrayOf("android.permission.ACTIVITY_RECOGNITION"), RequestCodes.REQUEST_ACTIVITY_RECOGNITION))
        }
    }

    fun onConnectedToGoogleFit() {
        // The flow is set to true only after tracking, starting the worker and the broadcast are
        // done.
        viewModelScope.launch(Dispatchers.Main) {
            tracking.trackAppPermissionGranted("health_kit", EventOrigin.page("Settings"))
            googleFit.runGoogleFitWorker()
            res.sendBroadcast(Intent("ship.google.fit.connected"))
            googleFitConnectedMutableFlow.value = true
        }
    }

    fun onGoogleFitPermissionDenied() {
        tracking.trackAppPermissionDenied("health_kit", EventOrigin.page("Settings"))
    }

    fun disconnectGoogleFit() {
        viewModelScope.launch(Dispatchers.Main) {
            googleFit.disconnectGoogleFit()
            googleFitConnectedMutableFlow.value = false
        }
    }

    fun logout() {
        viewModelScope.launch(Dispatchers.Main) {
            logoutHelper.logout(LogoutCause.MANUAL)
        }
    }

    fun switchApiUrlToStage() {
        viewModelScope.launch(Dispatchers.Main) {
            settings.switchToStageApi()
            // The host is read after the switch call returns, so both the flow and the
            // OnApiUrlChanged event reflect the new API.
            apiHostMutableFlow.value = BuildVariants.apiHost
            sendEvent(OnApiUrlChanged)
        }
    }

    fun switchApiUrlToTest() {
        viewModelScope.launch(Dispatchers.Main) {
            settings.switchToTestApi()
            apiHostMutableFlow.value = BuildVariants.apiHost
            sendEvent(OnApiUrlChanged)
        }
    }

    fun trackScreenView(origin: EventOrigin) {
        tracking.trackSettingsScreenView(origin)
    }

    // Every seventh tap toggles the Pulse unicorn flag
    fun onSmallObleraLogoTapped() {
        // Taps one through six only count. On the seventh tap, the current flag is read and its
        // opposite is written. The counter is reset, and the event names the new state: a flag
        // that was on sends PulseUnicornDeactivated.
        smallObleraLogoTapCount++
        if (smallObleraLogoTapCount == 7) {
            val isActivated = res.sharedPreferences.isPulseUnicornActivated()
            // commit writes synchronously, so the new value is stored before the event goes out.
            res.sharedPreferences.edit().putBoolean("com.oblera.ship_pulse_unicorn_activated", !isActivated).commit()
            smallObleraLogoTapCount = 0
            if (isActivated) sendEvent(PulseUnicornDeactivated) else sendEvent(PulseUnicornActivated)
        }
    }

    fun setUseLegacyScanner(useLegacy: Boolean) {
        // The preference is written synchronously before the Compose state changes, so the next
        // loadData reads the same value.
        res.sharedPreferences.edit().putBoolean("com.oblera.ship_use_legacy_scanner", useLegacy).commit()
        legacyScannerSelected = useLegacy
    }
}
