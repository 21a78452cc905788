/*
 * Runs a three-step health data consent flow for a screen set. setInitialData must be called
 * first: it checks the flow type, fills the step 2 and step 3 texts by whether the flow is the
 * existing-user one, and loads the current consent template. From step 1 the user consents, which
 * closes the activity, or declines, which leads to step 2. Step 2 either sends the decline and
 * moves to step 3 or goes back. Each button press is appended to a journey trail sent with
 * tracking events, and both network actions use the loaded template's id and version.
 */
package se.ixdazo.viktklubb.features.healthconsent

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.NavigationDirectionsRequested
import se.ixdazo.viktklubb.core.PopLastViewFromBackStack
import se.ixdazo.viktklubb.core.PopViewFromBackStack
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackHealthConsentDeclined
import se.ixdazo.viktklubb.core.analytics.events.trackHealthConsentGiven
import se.ixdazo.viktklubb.core.analytics.events.trackHealthConsentStep1ScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackHealthConsentStep2ScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackHealthConsentStep3ScreenView
import se.ixdazo.viktklubb.core.network.Session
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.model.LogoutCause
import timber.log.Timber

/**
 * The repository supplies and records consent; the logout helper is used only by logout.
 */
class HealthConsentViewModel(
    private val repository: ConsentRepository,
    private val logoutHelper: Session.LogoutHelper
) : DataBindingViewModel() {

    /**
     * Holds the running decline request so that a second tap while it is active is ignored.
     */
    private var declineJob: Job? = null
    /**
     * Holds the running consent request; a repeat tap is ignored while it is active.
     */
    private var consentJob: Job? = null

    /**
     * Starts empty and is only appended to in this class, so it keeps every press made during the
     * flow.
     */
    private var userJourney = ""
    /**
     * Set by setInitialData; reading it earlier throws UninitializedPropertyAccessException, and
     * every tracking call reads it.
     */
    lateinit var flowType: String
    /**
     * Origin reported with the step 1 screen view once the template has loaded.
     */
    private lateinit var initialOrigin: EventOrigin

    /**
     * consent and finalDecline read this with !!, so they throw unless loadData has already set a
     * template.
     */
    private val templateMutableData = MutableLiveData<HealthConsentTemplate>()
    val templateData: LiveData<HealthConsentTemplate> get() = templateMutableData

    /**
     * Starts true; consent sets it false for the length of its request.
     */
    private val step1ButtonsEnabledMutableData = MutableLiveData(true)
    val step1ButtonsEnabledData: LiveData<Boolean> get() = step1ButtonsEnabledMutableData

    /**
     * Starts true; finalDecline sets it false for the length of its request.
     */
    private val step2ButtonsEnabledMutableData = MutableLiveData(true)
    val step2ButtonsEnabledData: LiveData<Boolean> get() = step2ButtonsEnabledMutableData

    private val step2TitleTextMutableData = MutableLiveData<String>()
    val step2TitleTextData: LiveData<String> get() = step2TitleTextMutableData

    private val step2Description1TextMutableData = MutableLiveData<String>()
    val step2Description1TextData: LiveData<String> get() = step2Description1TextMutableData

    /**
     * Holds a View visibility constant, VISIBLE or GONE, for binding.
     */
    private val step2Description2VisibilityMutableData = MutableLiveData<Int>()
    val step2Description2VisibilityData: LiveData<Int> get() = step2Description2VisibilityMutableData

    private val step2BackButtonTextMutableData = MutableLiveData<String>()
    val step2BackButtonTextData: LiveData<String> get() = step2BackButtonTextMutableData

    private val step2ReallyDeclineButtonTextTextMutableData = MutableLiveData<String>()
    val step2ReallyDeclineButtonTextTextData: LiveData<String> get() = step2ReallyDeclineButtonTextTextMutableData

    private val step3TitleTextMutableData = MutableLiveData<String>()
    val step3TitleTextData: LiveData<String> get() = step3TitleTextMutableData

    private val step3Description1TextMutableData = MutableLiveData<String>()
    val step3Description1TextData: LiveData<String> get() = step3Description1TextMutableData

    private val step3Description2TextMutableData = MutableLiveData<String>()
    val step3Description2TextData: LiveData<String> get() = step3Description2TextMutableData

    private val step3ButtonTextMutableData = MutableLiveData<String>()
    val step3ButtonTextData: LiveData<String> get() = step3ButtonTextMutableData

    fun setInitialData(flowType: String, origin: EventOrigin) {
        // An unsupported flow type throws IllegalStateException before any state is set.
        check(flowType in HealthConsentFlowType.all()) {
            "Flow type: $flowType is unsupported"
        }
        this.flowType = flowType
        this.initialOrigin = origin

        // Texts are set at once; only the template needs the asynchronous load.
        updateStaticContent(flowType)
        loadData()
    }

    private fun updateStaticContent(flowType: String) {
        step2TitleTextMutableData.value = getStep2Title(flowType)
        step2Description1TextMutableData.value = getStep2Description1(flowType)
        step2BackButtonTextMutableData.value = getStep2BackButtonText(flowType)
        step2ReallyDeclineButtonTextTextMutableData.value = getStep2ReallyDeclineButtonText(flowType)
        // Only the existing-user flow shows the second step 2 description.
        step2Description2VisibilityMutableData.value = if (flowType == "HEALTH_CONSENT_EXISTING_USER") View.VISIBLE else View.GONE

        step3TitleTextMutableData.value = getStep3Title(flowType)
        step3Description1TextMutableData.value = getStep3Description1(flowType)
        step3Description2TextMutableData.value = getStep3Description2(flowType)
        step3ButtonTextMutableData.value = getStep3ButtonText(flowType)
    }

    private fun loadData() {
        // On failure the error is logged and shown, and the error action retries the whole load.
        val handler = localizedExceptionHandler { error: LocalizedException ->
            Timber.e(error)
            showError(error)
            onErrorAction = {
                loadData()
            }
        }

        viewModelScope.launch(Dispatchers.Main + handler) {
            showProgress()
            // The repository call runs on the IO dispatcher; the result is set back on Main, where
            // LiveData.value must be assigned.
            val template = withContext(Dispatchers.IO) { repository.getCurrentConsentTemplate() }
            templateMutableData.value = template
            // The step 1 view is tracked only after a successful load, so a failed load followed
            // by a retry tracks it once.
            trackStep1ScreenView(initialOrigin)
            showContent()
        }
    }

    /**
     * Only navigates and tracks; nothing is sent to the repository until finalDecline.
     */
    fun firstDecline() {
        appendUserJourney("Decline")
        trackStep2ScreenView("Decline")
        sendEvent(NavigationDirectionsRequested(
            HealthConsentFragmentDirections.actionHealthConsentFragment2ToHealthConsentStep2Fragment2())
        )
    }

    fun backToConsent() {
        appendUserJourney("Back to consent")
        // Reports step 1 again, this time with the back button as origin instead of the initial
        // origin.
        trackStep1ScreenView(EventOrigin("Back to consent", EventObjectType.BUTTON))
        sendEvent(PopLastViewFromBackStack)
    }

    fun finalDecline() {
        val handler = localizedExceptionHandler { error: LocalizedException ->
            Timber.e(error)
            showError(error)
            // Re-enables the step 2 buttons after a failure. The error action just shows the
            // content again and does not retry.
            step2ButtonsEnabledMutableData.value = true
            onErrorAction = {
                showContent()
            }
        }

        // A missing or finished job reads as not running, so the request may start.
        val isJobRunning = declineJob?.isActive ?: false
        if (isJobRunning) return

        declineJob = viewModelScope.launch(Dispatchers.Main + handler) {
            // If the repository throws, the lines below are skipped and the handler re-enables the
            // buttons.
            step2ButtonsEnabledMutableData.value = false
            withContext(Dispatchers.IO) {
                repository.declineHealthDataConsent(
                    templateData.value!!.id,
                    templateData.value!!.version
                )
            }
            // After Decline then Really decline the journey reads "Decline > Really decline".
            appendUserJourney("Really decline")
            // The decline is tracked only after the repository call returns without throwing.
            tracking.trackHealthConsentDeclined(flowType, userJourney, EventOrigin("Really decline", EventObjectType.BUTTON))
            trackStep3ScreenView("Really decline")
            sendEvent(NavigationDirectionsRequested(
                HealthConsentStep2FragmentDirections.actionHealthConsentStep2Fragment2ToHealthConsentStep3Fragment2())
            )
            // Re-enabled after navigation so the step 2 buttons work if the user returns to step
            // 2.
            step2ButtonsEnabledMutableData.value = true
        }
    }

    fun consent() {
        val handler = localizedExceptionHandler { error: LocalizedException ->
            Timber.e(error)
            showError(error)
            // Cleared so that the next isActive check reads false.
            consentJob = null
            step1ButtonsEnabledMutableData.value = true
            onErrorAction = {
                showContent()
            }
        }

        val isJobRunning = consentJob?.isActive ?: false
        if (isJobRunning) return

        consentJob = viewModelScope.launch(Dispatchers.Main + handler) {
            // Not re-enabled on success, because the activity closes with RESULT_OK.
            step1ButtonsEnabledMutableData.value = false
            withContext(Dispatchers.IO) {
                repository.giveHealthDataConsent(
                    templateData.value!!.id,
                    templateData.value!!.version
                )
            }
            // A user who declined, went back and then consented sends "Decline > Back to consent >
            // Consent".
            appendUserJourney("Consent")
            tracking.trackHealthConsentGiven(flowType, userJourney, EventOrigin("Consent", EventObjectType.BUTTON))
            sendEvent(CloseActivity(Activity.RESULT_OK))
        }
    }

    /**
     * Pops back to healthConsentStep1Fragment; nothing is tracked, only the journey grows.
     */
    fun restartFLow() {
        appendUserJourney("Restart flow")
        sendEvent(PopViewFromBackStack(R.id.healthConsentStep1Fragment, false))
    }

    /**
     * Each text getter compares flowType with the existing-user literal; any other supported flow
     * type gets the new-user string.
     */
    private fun getStep2Title(flowType: String): String = if (flowType == "HEALTH_CONSENT_EXISTING_USER") {
        res.getString(R.string.health_data_consent_existing_users_step2_title)
    } else {
        res.getString(R.string.health_data_consent_new_users_step2_title)
    }

    private fun getStep2Description1(flowType: String): String = if (flowType == "HEALTH_CONSENT_EXISTING_USER") {
        res.getString(R.string.health_data_consent_existing_users_step2_description_1)
    } else {
        res.getString(R.string.health_data_consent_new_users_step2_description)
    }

    private fun getStep2BackButtonText(flowType: String): String = if (flowType == "HEALTH_CONSENT_EXISTING_USER") {
        res.getString(R.string.action_health_data_consent_existing_users_step2_back)
    } else {
        res.getString(R.string.action_health_data_consent_new_users_step2_back)
    }

    private fun getStep2ReallyDeclineButtonText(flowType: String): String = if (flowType == "HEALTH_CONSENT_EXISTING_USER") {
        res.getString(R.string.action_health_data_consent_existing_users_step2_really_decline)
    } else {
        res.getString(R.string.action_health_data_consent_new_users_step2_really_decline)
    }

    private fun getStep3Title(flowType: String): String = if (flowType == "HEALTH_CONSENT_EXISTING_USER") {
        res.getString(R.string.health_data_consent_existing_users_step3_title)
    } else {
        res.getString(R.string.health_data_consent_new_users_step3_title)
    }

    private fun getStep3Description1(flowType: String): String = if (flowType == "HEALTH_CONSENT_EXISTING_USER") {
        res.getString(R.string.health_data_consent_existing_users_step3_description_1)
    } else {
        res.getString(R.string.health_data_consent_new_users_step3_description_1)
    }

    private fun getStep3Description2(flowType: String): String = if (flowType == "HEALTH_CONSENT_EXISTING_USER") {
        res.getString(R.string.health_data_consent_existing_users_step3_description_2)
    } else {
        res.getString(R.string.health_data_consent_new_users_step3_description_2)
    }

    private fun getStep3ButtonText(flowType: String): String = if (flowType == "HEALTH_CONSENT_EXISTING_USER") {
        res.getString(R.string.action_health_data_consent_existing_users_step3_end_flow)
    } else {
        res.getString(R.string.action_health_data_consent_new_users_step3_end_flow)
    }

    private fun checkButtonId(buttonId: String) {
        // Throws IllegalArgumentException for an id not in HealthConsentButtonId.all(), so each
        // literal passed in this class must be listed there.
        require(buttonId in HealthConsentButtonId.all()) { " Button ID: $buttonId is not supported" }
    }

    // Builds a "A > B > C" trail of the buttons the user pressed, sent along with tracking events
    private fun appendUserJourney(originButtonId: String) {
        // Validation comes first, so an unsupported id throws before the trail changes.
        checkButtonId(originButtonId)
        userJourney += if (userJourney.isEmpty()) {
            originButtonId
        } else {
            " > $originButtonId"
        }
    }

    fun logout() {
        // Launched with no exception handler, unlike the other requests; the cause is always
        // MANUAL.
        viewModelScope.launch(Dispatchers.Main) {
            logoutHelper.logout(LogoutCause.MANUAL)
        }
    }

    private fun trackStep1ScreenView(origin: EventOrigin) {
        // Passes the origin through unchanged, while the step 2 and step 3 trackers build a button
        // origin from an id.
        tracking.trackHealthConsentStep1ScreenView(flowType, origin)
    }

    private fun trackStep2ScreenView(originButtonId: String) {
        // The id is validated here as well, so tracking cannot report an unlisted button.
        checkButtonId(originButtonId)
        tracking.trackHealthConsentStep2ScreenView(flowType, EventOrigin(originButtonId, EventObjectType.BUTTON))
    }

    private fun trackStep3ScreenView(originButtonId: String) {
        checkButtonId(originButtonId)
        tracking.trackHealthConsentStep3ScreenView(flowType, EventOrigin(originButtonId, EventObjectType.BUTTON))
    }
}
