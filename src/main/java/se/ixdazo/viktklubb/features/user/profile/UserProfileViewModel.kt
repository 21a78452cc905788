/*
 * Loads a user's profile, name, optional user settings and weekly menu settings, and turns them
 * into Compose-observable labels for a profile screen. loadData fetches each source, writes the
 * result into a private state flow, and collectors started on the first load map each flow's
 * latest value into the public fields. Profile and name are fetched in parallel. Settings are
 * fetched only when the country variant enables hiding meals. A menu settings failure is absorbed
 * as an empty value. Click handlers read those fields or the stored profile, then send navigation
 * events or tracking calls.
 */
package se.ixdazo.viktklubb.features.user.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.RequestChangeGoalPace
import se.ixdazo.viktklubb.core.RequestChangeKcalRestrictedDays
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackMenuSettingsButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackUserProfileScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.notes.NotesActivityRequested
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.settings.UserSettings
import se.ixdazo.viktklubb.features.user.insights.you.MenuSettingsOverviewRequested
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings
import se.ixdazo.viktklubb.model.UserData
import se.ixdazo.viktklubb.model.UserNames
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.WeightPlan
import se.ixdazo.viktklubb.model.WeightPlanType
import se.ixdazo.viktklubb.utils.UnitFormatter

internal class UserProfileViewModel(
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val menuRepository: WeeklyMenuRepository,
    private val unitFormatter: UnitFormatter,
) : ComposeViewModel() {
    /**
     * Only the collectors write these fields, so the screen shows these defaults until the first
     * load succeeds.
     */
    var weightPlanType: WeightPlanType by mutableStateOf(WeightPlanType.LOSE_WEIGHT)
        private set
    var isKcalRestrictedPlan: Boolean by mutableStateOf(false)
        private set
    var weightPlanTypeLabel: String by mutableStateOf("")
        private set
    var detailedWeightPlanTypeLabel: String by mutableStateOf("")
        private set
    var latestWeightLabel: String by mutableStateOf("")
        private set
    var targetWeightLabel: String by mutableStateOf("")
        private set
    var startWeight: String by mutableStateOf("")
        private set
    var maxWeightLabel: String by mutableStateOf("")
        private set
    var dailyKcalValue: Int by mutableStateOf(0)
        private set
    var weeklyPaceValue: Float by mutableStateOf(0f)
        private set
    var userInitials: String by mutableStateOf("")
        private set
    var visibleMealsLabel: String by mutableStateOf("")
        private set
    var fastingDaysLabel: String by mutableStateOf("")
        private set
    var weeklyMenuCustomizedStateLabel: String by mutableStateOf("")
        private set
    var editPaceButtonVisibility by mutableStateOf(true)
        private set

    /**
     * Each flow starts empty. The profile, name and settings collectors skip empty values, so
     * their labels keep their previous or default text, while the menu collector maps empty to the
     * standard label.
     */
    private val userDataState = MutableStateFlow<StateValue<UserProfile>>(StateValue.empty())
    private val userNameState = MutableStateFlow<StateValue<UserNames>>(StateValue.empty())
    private val settingsState = MutableStateFlow<StateValue<UserSettings>>(StateValue.empty())
    private val menuSettingsState = MutableStateFlow<StateValue<WeeklyMenuSettings>>(StateValue.empty())
    /**
     * loadData runs again on onHDC, refresh and every error retry, so without this flag each call
     * would start another set of collectors on the same flows.
     */
    private var collectorsStarted = false

    /**
     * Each call both tracks a screen view and reloads, so calling this twice tracks twice.
     */
    fun setInitialData(origin: EventOrigin) {
        trackScreenView(origin)
        loadData()
    }

    private fun loadData(showProgress: Boolean = true) {
        // On API errors the handler retries with the default progress indicator
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            if (showProgress) {
                showProgress()
            }
            // Collectors are started once on viewModelScope, on the first load.
            if (!collectorsStarted) {
                collectorsStarted = true
                setupCollectors()
            }
            // Both requests run concurrently on IO. An exception from either one fails this
            // coroutine, reaches the handler above, and restarts the whole load.
            val userDataDeferred = async(Dispatchers.IO) {
                userRepository.getUserProfile()
            }
            val userNameDeferred = async(Dispatchers.IO) {
                userRepository.getUserName()
            }
            val userProfile = userDataDeferred.await()
            val userName = userNameDeferred.await()

            userDataState.value = StateValue.value(userProfile)
            userNameState.value = StateValue.value(userName)

            // When the variant does not enable this, settingsState is never written, so
            // visibleMealsLabel stays empty. Errors here are not caught and lead to a full retry.
            if (CountryVariants.currentVariant.hideMealsFeatureEnabled) {
                settingsState.value = StateValue.value(
                    withContext(Dispatchers.IO) {
                        settingsRepository.getUserSettings()
                    }
                )
            }

            // This is the only fetch whose failure is absorbed: any Throwable becomes an empty
            // value and the menu label reads as standard, with no retry.
            menuSettingsState.value = try {
                StateValue.value(
                    withContext(Dispatchers.IO) {
                        menuRepository.getWeeklyMenuSettings()
                    }
                )
            } catch (e: Throwable) {
                StateValue.empty()
            }

            // Runs only after every state has been assigned, so a failure anywhere above leaves
            // the screen in its progress state until a retry succeeds.
            showContent()
        }
    }

    fun onHDC() {
        loadData()
    }

    /**
     * Same load as onHDC but without the progress indicator.
     */
    fun refresh() {
        loadData(showProgress = false)
    }

    private fun setupCollectors() {
        viewModelScope.launch(Dispatchers.Main) {
            userDataState.collectLatest {
                it.valueOrNull?.let { userData ->
                    updateWeightPlanInfo(userData.weightPlan)
                    updateUserDataInfo(userData.userData)
                }
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            userNameState.collectLatest {
                it.valueOrNull?.let { userNames ->
                    updateUserNameInfo(userNames)
                }
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            settingsState.collectLatest {
                it.valueOrNull?.let { userSettings ->
                    updateSettingsInfo(userSettings)
                }
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Unlike the other collectors, this one forwards empty values too, because emptiness
            // itself selects the label.
            menuSettingsState.collectLatest {
                updateMenuStateInfo(menuSettings = it)
            }
        }
    }

    private fun updateWeightPlanInfo(weightPlan: WeightPlan) {
        weightPlanType = weightPlan.planType
        isKcalRestrictedPlan = weightPlan.isKcalRestrictedDietPlan
        targetWeightLabel = unitFormatter.kg(weightPlan.desiredWeightKg)
        startWeight = unitFormatter.formatNumber(value = weightPlan.startWeightKg, maximumFractionDigits = 2)
        // The upper bound is the start weight plus the allowed delta, for example 80 kg plus 2 kg
        // gives the label for 82 kg.
        maxWeightLabel = unitFormatter.kg(weightPlan.startWeightKg + weightPlan.keepWeightMaxDeltaKg)
        dailyKcalValue = weightPlan.kcalPerDay.toInt()
        weeklyPaceValue = weightPlan.paceKgPerWeek
        // Editing the pace is offered only for a lose-weight plan that is not yet achieved.
        // Keep-weight plans hide the button.
        editPaceButtonVisibility = weightPlan.isLoseWeight && !weightPlan.isAchieved()

        // The kcal-restricted cases must be checked before the plain ones, or the plain label
        // would win. A plan that is neither lose nor keep falls to the keep-weight label.
        detailedWeightPlanTypeLabel = when {
            weightPlan.isLoseWeight && weightPlan.isKcalRestrictedDietPlan -> res.getString(R.string.label_weight_plan_lose_weight_52)
            weightPlan.isLoseWeight -> res.getString(R.string.label_weight_plan_lose_weight)
            weightPlan.isKeepWeight && weightPlan.isKcalRestrictedDietPlan -> res.getString(R.string.label_weight_plan_keep_weight_52)
            else -> res.getString(R.string.label_weight_plan_keep_weight)
        }

        weightPlanTypeLabel = when {
            weightPlan.isLoseWeight -> res.getString(R.string.label_weight_plan_lose_weight)
            else -> res.getString(R.string.label_weight_plan_keep_weight)
        }

        // Written only for kcal-restricted plans, so a plan that stops being restricted keeps the
        // old label. A restricted plan with null days throws here. For example, two weekday names
        // become one lowercased string separated by ", ".
        if (weightPlan.isKcalRestrictedDietPlan) {
            fastingDaysLabel = weightPlan.kcalRestrictedDays!!.map { res.getLocalizedWeekday(it) }
                .joinToString(separator = ", ") { it }
                .toLowerCaseCurrentLocale()
        }
    }

    private fun updateUserDataInfo(userData: UserData) {
        latestWeightLabel = unitFormatter.kg(userData.latestWeightKg.value)
    }

    private fun updateUserNameInfo(userNames: UserNames) {
        userInitials = userNames.getUserInitials()
    }

    private fun updateSettingsInfo(settings: UserSettings) {
        // Hidden meals are dropped and the rest are joined, and then only the first character is
        // capitalised. For example, "breakfast" and "lunch" become "Breakfast, lunch". If every
        // meal is hidden, the label is empty.
        visibleMealsLabel = settings.mealsVisibility.filterNot { it.hidden }
            .joinToString(separator = ", ") { it.displayName }
            .capitalize(Locale.current)
    }

    private fun updateMenuStateInfo(menuSettings: StateValue<WeeklyMenuSettings>) {
        weeklyMenuCustomizedStateLabel = when {
            menuSettings.isEmpty() -> res.getString(R.string.label_standard)
            else -> res.getString(R.string.label_customised)
        }
    }

    fun onEditKcalPaceClicked() {
        // weeklyPaceValue is 0f until a profile has been loaded, so an early click sends a pace of
        // zero.
        sendEvent(RequestChangeGoalPace(currentPacePerWeek = weeklyPaceValue))
    }

    fun onEditFastingDaysClicked() {
        // Requires a loaded profile, since nonNullValue is used on the stored state, and a
        // kcal-restricted plan, because the days are force-unwrapped.
        val weekDays = userDataState.value.nonNullValue.weightPlan.kcalRestrictedDays!!
        sendEvent(RequestChangeKcalRestrictedDays(currentDays = weekDays))
    }

    private fun trackScreenView(origin: EventOrigin) {
        tracking.trackUserProfileScreenView(origin = origin)
    }

    fun onWeeklyMenuSettingsClicked() {
        // The click is tracked before the navigation event is sent.
        tracking.trackMenuSettingsButtonClicked(origin = EventOrigin.page("Profile"))
        sendEvent(MenuSettingsOverviewRequested)
    }

    fun onNotesClicked() {
        sendEvent(NotesActivityRequested(origin = EventOrigin.button("Notes @ Profile")))
    }
}
