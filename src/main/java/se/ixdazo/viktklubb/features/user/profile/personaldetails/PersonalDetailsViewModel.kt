/*
 * Backs the personal-details profile screen. It loads the user profile from UserRepository on the
 * IO dispatcher and stores it in a single state flow. A collector turns each loaded profile into
 * Compose-observable labels and a button flag. setInitialData must run first, because it registers
 * that collector before the first load. Later loads through onHDC or refresh only push a new
 * profile into the flow. UI callbacks toggle the start-weight info popup, send a navigation event
 * or record analytics.
 */
package se.ixdazo.viktklubb.features.user.profile.personaldetails

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackChangeStartWeightInfoButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackPersonalDetailsScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementType
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.OpenMeasurementsHistoryListRequested
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.utils.UnitFormatter

class PersonalDetailsViewModel(
    internal val userRepository: UserRepository,
    private val unitFormatter: UnitFormatter,
) : ComposeViewModel() {

    var heightLabel by mutableStateOf("")
        private set

    var birthDateLabel by mutableStateOf("")
        private set

    var genderLabel by mutableStateOf("")
        private set

    var latestWeightLabel by mutableStateOf("")
        private set

    var startWeightLabel by mutableStateOf("")
        private set

    var latestWaistLabel by mutableStateOf("")
        private set

    var startWaistLabel by mutableStateOf("")
        private set

    var editStartWeightButtonVisibility by mutableStateOf(false)
        private set

    var changeStartWeightInfoPopupVisible by mutableStateOf(false)
        private set

    /**
     * Starts empty, so the collector ignores it until a profile has been loaded. Because
     * collectLatest is used, a newer profile cancels the rendering of an older one.
     */
    private val userProfileState: MutableStateFlow<StateValue<UserProfile>> = MutableStateFlow(StateValue.empty())

    /**
     * Order matters: the collector must be running before loadData writes the first profile. Each
     * call to this method launches one more collector.
     */
    fun setInitialData(origin: EventOrigin) {
        trackScreenView(origin)
        setupCollectors()
        loadData()
    }

    private fun loadData(showProgress: Boolean = true) {
        // The lambda passed to defaultApiExceptionHandler calls loadData again with showProgress
        // false, so a retry does not show the progress indicator a second time.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData(showProgress = false) }) {
            if (showProgress) showProgress()
            // The repository call runs on IO. The state write and showContent then continue on
            // Main, as set by the launch context.
            val profile = withContext(Dispatchers.IO) { userRepository.getUserProfile() }
            userProfileState.value = StateValue.value(profile)
            showContent()
        }
    }

    private fun setupCollectors() {
        viewModelScope.launch(Dispatchers.Main) {
            userProfileState.collectLatest { stateValue: StateValue<UserProfile> ->
                stateValue.valueOrNull?.let { updateView(it) }
            }
        }
    }

    /**
     * Reloads with the progress indicator, whereas refresh reloads silently.
     */
    fun onHDC() {
        loadData()
    }

    fun refresh() {
        loadData(showProgress = false)
    }

    private fun updateView(userProfile: UserProfile) {
        heightLabel = unitFormatter.cm(userProfile.userData.heightCm)
        val dateFormat = "d MMM yyyy"
        // The pattern gives an unpadded day, a short month name and a four-digit year, for example
        // 5 Mar 1990.
        birthDateLabel = userProfile.userData.birthday.format(dateFormat, false)
        // Every gender value other than FEMALE falls through to the male label.
        genderLabel = when (userProfile.userData.gender) {
            Gender.FEMALE -> res.getString(R.string.label_female)
            else -> res.getString(R.string.label_male)
        }
        latestWeightLabel = unitFormatter.kg(userProfile.userData.latestWeightKg.value)
        startWeightLabel = unitFormatter.kg(userProfile.weightPlan.startWeightKg)
        latestWaistLabel = unitFormatter.cm(userProfile.userData.latestWaistCm.value, 1)
        startWaistLabel = unitFormatter.cm(userProfile.weightPlan.startWaistCm, 1)
        // Controls whether the edit-start-weight button is shown, taken directly from the weight
        // plan on each profile update.
        editStartWeightButtonVisibility = userProfile.weightPlan.allowedToUpdateStartWeight
    }

    fun onOpenMeasurementsHistoryListViewClicked(measurementType: MeasurementType) {
        sendEvent(OpenMeasurementsHistoryListRequested(measurementType))
    }

    fun onOpenChangeStartWeightInfoClicked() {
        changeStartWeightInfoPopupVisible = true
        // The analytics origin is a fixed page name, not the origin passed to setInitialData.
        tracking.trackChangeStartWeightInfoButtonClicked(EventOrigin.page("Personal details"))
    }

    fun onDismissPopupClicked() {
        changeStartWeightInfoPopupVisible = false
    }

    /**
     * Public, and also called inside setInitialData, so calling it separately records an
     * additional screen view.
     */
    fun trackScreenView(origin: EventOrigin) {
        tracking.trackPersonalDetailsScreenView(origin)
    }
}
