/*
 * Drives the weight-logging screen through LiveData fields that the layout binds to.
 * setInitialData must run first: it stores the day and origin, sets the title and starts loadData,
 * which fetches the latest weight and the user profile before showing content. onLogWeightClicked
 * only asks for a confirmation dialog, and onWeightConfirmed then saves the weight, tracks it, and
 * sends either a close event or an achievement event. When Google Fit is connected, the weight is
 * also written there.
 */
package se.ixdazo.viktklubb.features.logging.weight

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.AlertDialogRequested
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.RequestChangeStartWeight
import se.ixdazo.viktklubb.core.ShowAchievementFlow
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackLogWeightScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackWeightLogged
import se.ixdazo.viktklubb.core.constants.AppConfig
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.core.repository.BodyMeasurementRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.utils.ProgramUtils
import se.ixdazo.viktklubb.utils.UnitFormatter
import timber.log.Timber

class LogWeightViewModel(
    private val bodyMeasurements: BodyMeasurementRepository,
    private val userData: UserRepository,
    private val googleFit: GoogleFitRepository,
    private val formatter: UnitFormatter,
    private val gratificationResolver: GratificationResolver
) : DataBindingViewModel() {

    /**
     * Set only in setInitialData. trackScreenView and logWeight read it, so calling either of them
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var origin: EventOrigin

    val toolbarTitleData = MutableLiveData<String>()
    val overrideWarningVisibilityData = MutableLiveData<Int>(View.GONE)
    val tipVisibility = MutableLiveData<Int>(View.INVISIBLE)
    val minWeightKgData = MutableLiveData<Int>(AppConfig.MIN_GOAL_WEIGHT)

    val weightKgData = MutableLiveData<Float>()
    /**
     * Falls back to 0f while weightKgData is unset, for example before loadData has finished.
     */
    private val weight: Float
        get() = weightKgData.value ?: 0f
    private val tipTextMutableData =
        MutableLiveData<String>(res.getString(R.string.label_register_weight_start_weight_tip))
    val tipTextData: LiveData<String> = tipTextMutableData

    /**
     * Assigned inside loadData before its showContent call. That order is what lets
     * updateOverrideWarningVisibility read it safely.
     */
    private lateinit var latestWeight: Weight

    private var day: Date = Date.now()

    /**
     * Holds the retry action for the error state. A failed load retries loadData, while a failed
     * log only returns to content and does not resend the weight.
     */
    var onErrorActionClicked: MutableStateFlow<() -> Unit> = MutableStateFlow({})

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(FinishActivity())
    }

    fun setInitialData(day: Date, origin: EventOrigin) {
        this.day = day
        this.origin = origin
        showProgress()
        updateTitle(day)
        loadData()
    }

    fun loadData() {
        showProgress()
        // A failure in either fetch sets the retry action and shows the error, so showContent is
        // never reached for that attempt.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            onErrorActionClicked.value = { loadData() }
            Timber.e(throwable)
            showError(exceptions.getLocalizedException(throwable))
        }
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            // The two fetches run one after the other on IO, and the profile is requested only
            // after the latest weight has arrived.
            latestWeight = withContext(Dispatchers.IO) {
                bodyMeasurements.getLatestWeight()
            }
            val userProfile = withContext(Dispatchers.IO) {
                userData.getUserProfile()
            }
            // The argument wraps the formatted start weight in bold tags, replacing the initial
            // tip text set on the field.
            tipTextMutableData.value = res.getString(
                R.string.label_register_weight_start_weight_tip,
                "<b> ${formatter.kg(userProfile.weightPlan.startWeightKg)} </b>"
            )
            weightKgData.value = latestWeight.value
            tipVisibility.value =
                userProfile.weightPlan.allowedToUpdateStartWeight.toVisibility(false)
            showContent()
        }
    }

    private fun updateOverrideWarningVisibility() {
        val willOverrideWeight = ProgramUtils.willOverrideWeight(latestWeight)
        // The warning becomes visible only when ProgramUtils reports an override and the tip is
        // GONE. So an override with the tip VISIBLE still yields a hidden warning.
        overrideWarningVisibilityData.value =
            if (willOverrideWeight && tipVisibility.value == View.GONE) View.VISIBLE else View.GONE
    }

    private fun updateTitle(day: Date) {
        toolbarTitleData.value = res.getString(
            R.string.label_log_weight_title,
            day.format("dd MMM")
        )
    }

    /**
     * Hides the warning and the tip so neither shows over the error. On a logWeight retry,
     * showContent recomputes only the warning, and the tip stays GONE.
     */
    override fun showError(exception: LocalizedException) {
        super.showError(exception)
        overrideWarningVisibilityData.value = View.GONE
        tipVisibility.value = View.GONE
    }

    /**
     * Hides the warning and the tip during loading. loadData sets tipVisibility again after this
     * and before showContent.
     */
    override fun showProgress() {
        super.showProgress()
        overrideWarningVisibilityData.value = View.GONE
        tipVisibility.value = View.GONE
    }

    override fun showContent() {
        super.showContent()
        updateOverrideWarningVisibility()
    }

    /**
     * Only requests the dialog tagged "confirm_weight", showing the formatted current weight.
     * Nothing is saved until onWeightConfirmed runs.
     */
    fun onLogWeightClicked() {
        sendEvent(
            AlertDialogRequested(
                "confirm_weight",
                formatter.kg(weight),
                res.getString(R.string.label_confirm_weight),
                res.getString(R.string.button_title_confirm_weight),
                res.getString(R.string.action_cancel)
            )
        )
    }

    fun onWeightConfirmed() {
        logWeight()
    }

    private fun logWeight() {
        val exceptionHandler = localizedExceptionHandler {
            onErrorActionClicked.value = { showContent() }
            showError(it)
        }
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            // Shows progress inside the coroutine, so the warning and tip are hidden before any IO
            // starts.
            showProgress()
            val weightKg = weightKgData.value ?: 0f
            // Stamped with the current time. The day passed to setInitialData only feeds the
            // toolbar title.
            val weight = Weight(weightKg, Date.now())
            val response = withContext(Dispatchers.IO) {
                bodyMeasurements.logWeight(weight)
            }
            // Tracked only after logWeight has returned without throwing.
            tracking.trackWeightLogged(weightKg, origin)

            val userProfile = withContext(Dispatchers.IO) {
                userData.getUserProfile()
            }
            // With no achievements, both resolver callbacks close the screen with RESULT_OK.
            // Otherwise the ongoing weight goal is fetched and passed with the response, profile
            // and origin to the achievement flow.
            if (response.achievements.isEmpty()) {
                gratificationResolver.resolveResponse(
                    response,
                    {
                        sendEvent(CloseActivity(Activity.RESULT_OK))
                    },
                    {
                        sendEvent(CloseActivity(Activity.RESULT_OK))
                    }
                )
            } else {
                val partialGoals = withContext(Dispatchers.IO) {
                    userData.getPartialGoals()
                }
                val goal = partialGoals.getOngoingWeightGoal()
                sendEvent(ShowAchievementFlow(response, goal, userProfile, origin))
            }
            // Runs after the close or achievement event has been sent, whose screen's end clears
            // viewModelScope, so the write is NonCancellable. A failure here still goes to the
            // error handler.
            if (googleFit.isConnectedToGoogleFit()) {
                withContext(Dispatchers.IO + NonCancellable) {
                    googleFit.writeWeight(weight)
                }
            }
        }
    }

    fun onChangeStartWeightClicked() {
        sendEvent(RequestChangeStartWeight)
    }

    /**
     * Depends on origin, so it must follow setInitialData.
     */
    fun trackScreenView() {
        tracking.trackLogWeightScreenView(origin)
    }
}
