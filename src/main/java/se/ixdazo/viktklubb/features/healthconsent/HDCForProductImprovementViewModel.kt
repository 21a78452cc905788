/*
 * Runs a consent screen for product-improvement health data. setInitialData loads a template's
 * texts, id and version, and the consent or decline handler sends that id and version to
 * ConsentRepository on the IO dispatcher. The handler then updates tracking and closes the
 * activity with RESULT_OK and a boolean extra giving the choice. Compose state holds the texts,
 * whether the buttons are enabled and whether the web view has loaded, while uiEventFlow carries
 * the scroll-to-bottom request. setInitialData must run before either handler because keyId is
 * lateinit.
 */
package se.ixdazo.viktklubb.features.healthconsent

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackHDCForProductImprovementDeclined
import se.ixdazo.viktklubb.core.analytics.events.trackHDCForProductImprovementGiven
import se.ixdazo.viktklubb.core.analytics.events.trackHDCForProductImprovementView
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel

class HDCForProductImprovementViewModel(private val repository: ConsentRepository) :
    ComposeViewModel() {

    var consentDescription by mutableStateOf("")
        private set

    var consentText by mutableStateOf("")
        private set

    /**
     * Reading this before setInitialData throws UninitializedPropertyAccessException, so both
     * button handlers depend on that call having run.
     */
    private lateinit var keyId: String
    private var keyVer: Int = 0

    var buttonsEnabledState by mutableStateOf(false)
        private set

    var webViewLoadedState by mutableStateOf(false)
        private set

    /**
     * Starts as an empty string, and a value equal to the current one is not emitted again, so
     * repeated identical scroll requests collapse into one.
     */
    private val uiEventMutableFlow = MutableStateFlow<Any>("")
    val uiEventFlow: StateFlow<Any> = uiEventMutableFlow

    fun setInitialData(template: HDCForProductImprovementTemplate) {
        consentDescription = template.boilerplateHtml
        consentText = template.content
        keyId = template.id
        keyVer = template.version
    }

    fun onConsentButtonClicked() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { showContent() }
        ) {
            // The repository call must finish before any tracking or closing, so a failure goes to
            // the exception handler and the activity stays open.
            withContext(Dispatchers.IO) {
                repository.giveHDCForProductImprovementConsent(keyId, keyVer)
            }
            tracking.startObleraTracker()
            tracking.trackHDCForProductImprovementGiven()
            sendEvent(
                CloseActivity(
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        "com.oblera.ship_health_data_consent_tracking",
                        true
                    )
                )
            )
        }
    }

    fun onDeclineButtonClicked() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { showContent() }
        ) {
            withContext(Dispatchers.IO) {
                repository.declineHDCForProductImprovementConsent(keyId, keyVer)
            }
            // The decline is recorded before the tracker is stopped, the reverse of the consent
            // path, which starts the tracker before recording.
            tracking.trackHDCForProductImprovementDeclined()
            tracking.stopObleraTracker()
            sendEvent(
                CloseActivity(
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        "com.oblera.ship_health_data_consent_tracking",
                        false
                    )
                )
            )
        }
    }

    fun enableButtons() {
        buttonsEnabledState = true
    }

    // Marks the web view as loaded after a short delay.
    fun setWebViewLoadedState() {
        // Each call launches its own coroutine, so the flag turns true 500 ms after the first
        // call.
        viewModelScope.launch(Dispatchers.Main) {
            delay(500)
            webViewLoadedState = true
        }
    }

    fun trackScreenView(eventOrigin: EventOrigin) {
        tracking.trackHDCForProductImprovementView(eventOrigin)
    }

    fun onBackClicked() {
        // Cancels without a result intent and without telling the repository anything.
        sendEvent(
            CloseActivity(
                Activity.RESULT_CANCELED,
            )
        )
    }

    fun onScrollToBottomClicked() {
        enableButtons()
        uiEventMutableFlow.value = ScrollToBottomRequested
    }

}
