/*
 * Backs the You insights screen in Compose. It fetches the user profile, weight data, partial
 * goals and weekly trends from several repositories, turns them into per-card UI models through
 * YouRepository, and exposes each model as an observable StateValue property. setInitialData
 * starts two collectors and a full load. The full load fills the plan, weight, goal and curve
 * cards, while the week-dependent cards are rebuilt by reloadDataForWeek whenever the week start
 * changes. Tab selection flows from selectedWeekIndexState to weekStartDateState to
 * reloadDataForWeek, and click handlers either flip dialog flags, clear the Google Fit card or
 * emit navigation events through sendEvent, mostly with an analytics call.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackLearnMorePopupView
import se.ixdazo.viktklubb.core.analytics.events.trackConnectGoogleFitClicked
import se.ixdazo.viktklubb.core.analytics.events.trackDismissGoogleFitLogbookWidgetClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLearnMoreAboutGoogleFitLogbookWidgetClicked
import se.ixdazo.viktklubb.core.analytics.events.trackYouScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackYouWeekTabSelected
import se.ixdazo.viktklubb.core.analytics.events.trackYouContentCameToView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.repository.BodyMeasurementRepository
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.logbook.GoogleFitCardModel
import se.ixdazo.viktklubb.features.logging.weight.LogWeightRequested
import se.ixdazo.viktklubb.features.navigation.NavigationTabTappedAgain
import se.ixdazo.viktklubb.features.notes.NotesActivityRequested
import se.ixdazo.viktklubb.features.notes.NotesRepository
import se.ixdazo.viktklubb.features.user.insights.body.BodyMeasurementsInsightsActivityRequested
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.LoggedActivityActivityRequested
import se.ixdazo.viktklubb.features.user.insights.loggedfood.LoggedFoodActivityRequested
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionInsigtsActivityRequested
import se.ixdazo.viktklubb.features.user.insights.steps.StepsInsightsActivityRequested
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFoodActivityRequested
import se.ixdazo.viktklubb.features.user.insights.you.composables.CurrentProgramWeightCurveUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.KeepWeightPlanBasicsUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedActivityCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedFoodCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoseWeightPlanBasicsUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.NotesCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.OngoingPartialGoalTimeline
import se.ixdazo.viktklubb.features.user.insights.you.composables.StepsCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.WeeklyNutritionCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.YourWeekCardUIModel
import se.ixdazo.viktklubb.features.user.partialgoals.RequestAllPartialGoalsScreen
import se.ixdazo.viktklubb.features.user.profile.UserProfileRequested
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weight

/**
 * Holds Compose state for every card of the screen. Each card state starts empty and, with private
 * setters, is written only from inside this class.
 */
@Suppress("TooManyFunctions")
class YouViewModel(
    internal val repository: YouRepository,
    internal val bodyMeasurementsRepository: BodyMeasurementRepository,
    private val menuRepository: WeeklyMenuRepository,
    internal val userRepository: UserRepository,
    internal val statsRepository: InsightsRepository,
    internal val notesRepository: NotesRepository
) : ComposeViewModel() {

    /**
     * Backs uiEventFlow. Being a StateFlow, it keeps only the latest event, typed as Any so any
     * event object can be placed in it.
     */
    private val uiEventMutableFlow = MutableStateFlow<Any>("")

    //region UI state

    val uiEventFlow: StateFlow<Any> = uiEventMutableFlow

    var loseWeightPlanBasicsState: StateValue<LoseWeightPlanBasicsUIModel> by mutableStateOf(StateValue.empty())
        private set

    var keepWeightPlanBasicsState: StateValue<KeepWeightPlanBasicsUIModel> by mutableStateOf(StateValue.empty())
        private set

    var lastRegisteredWeightText: String by mutableStateOf("")
        private set

    var partialGoalTimelineUIModelState: StateValue<OngoingPartialGoalTimeline> by mutableStateOf(StateValue.empty())
        private set

    var weightCurveUIModelState: StateValue<CurrentProgramWeightCurveUIModel> by mutableStateOf(StateValue.empty())
        private set

    var loggedFoodUIModelState: StateValue<LoggedFoodCardUIModel> by mutableStateOf(StateValue.empty())
        private set

    internal var yourWeekUIModelState: StateValue<YourWeekCardUIModel> by mutableStateOf(StateValue.empty())
        private set

    internal var weeklyNutritionsUIModelState: StateValue<WeeklyNutritionCardUIModel> by mutableStateOf(StateValue.empty())
        private set

    var loggedActivityUIModelState: StateValue<LoggedActivityCardUIModel> by mutableStateOf(StateValue.empty())
        private set

    var stepsUIModelState: StateValue<StepsCardUIModel> by mutableStateOf(StateValue.empty())
        private set

    var notesCardUIModelState: StateValue<NotesCardUIModel> by mutableStateOf(StateValue.empty())
        private set

    var googleFitCardUIModelState: StateValue<GoogleFitCardModel> by mutableStateOf(StateValue.empty())
        private set

    /**
     * Tab index chosen on screen. The collector in setupCollectors maps it to a week start, so
     * writing here is what triggers a week reload.
     */
    val selectedWeekIndexState = MutableStateFlow(CURRENT_WEEK_TAB_INDEX)

    var showLoggedFoodLearnMoreDialog: Boolean by mutableStateOf(false)
        private set

    var showWeeklyNutritionLearnMoreDialog: Boolean by mutableStateOf(false)
        private set

    /**
     * Start of the week shown by the week-dependent cards. Its initial value is the current
     * moment, not a week start, until the tab collector replaces it with a getWeekStart() value.
     * Card clicks pass it on so detail screens open on the same week.
     */
    val weekStartDateState = MutableStateFlow(Date.now())
    val weekStartDate: Date get() = weekStartDateState.value

    /**
     * dataLoaded decides whether loadData toggles progress, screenTracked limits the screen-view
     * event to one per load cycle, and reloadJob is the running week reload that a newer one
     * cancels.
     */
    private var dataLoaded = false
    private var screenTracked = false
    private var reloadJob: Job? = null

    //endregion

    fun onProfileActionClicked() {
        sendEvent(UserProfileRequested)
    }

    /**
     * Collectors start before the full load so a week change is not missed. The first emission of
     * weekStartDateState also starts a week reload alongside loadData.
     */
    fun setInitialData() {
        setupCollectors()
        loadData()
    }

    private fun loadData() {
        // API errors go to defaultApiExceptionHandler with loadData as the retry action, so a
        // retry reruns the whole load, including the progress handling while dataLoaded is still
        // false.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            // Progress and content are switched only until a load completes. Later calls, such as
            // from refresh, update the cards in place.
            val firstLoad = !dataLoaded
            if (firstLoad) {
                showProgress()
            }

            // The profile is awaited first because the weight history call needs the plan start
            // date. The requests below then start in parallel on IO.
            val userProfile = withContext(Dispatchers.IO) { userRepository.getUserProfile() }
            val latestWeightDeferred = async(Dispatchers.IO) { bodyMeasurementsRepository.getLatestWeight() }
            val partialGoalsDeferred = async(Dispatchers.IO) { userRepository.getPartialGoals() }
            val programWeightHistoryDeferred = async(Dispatchers.IO) {
                statsRepository.getWeightHistory(userProfile.weightPlan.startDate)
            }
            val kcalTrendsDeferred = async(Dispatchers.IO) { statsRepository.getKcalTrendsFor5Weeks(weekStartDate) }
            val moodHistoryDeferred = async(Dispatchers.IO) { repository.getWeekMoodHistory(weekStartDate) }
            val nutritionTrendsDeferred = async(Dispatchers.IO) { repository.getNutritionTrends(weekStartDate) }
            val feelingsDeferred = async(Dispatchers.IO) { notesRepository.getWeekFeelings(weekStartDate) }
            // Unlike the other fetches, this one is called directly on the Main dispatcher and not
            // wrapped in a deferred.
            val shouldShowGoogleFitWidget = repository.shouldShowGoogleFitWidget()

            // Weight and mood are awaited early: weight feeds the last-weight text and the plan
            // cards right away.
            val latestWeight = latestWeightDeferred.await()
            val moodHistory = moodHistoryDeferred.await()
            updateLastRegisteredWeightText(latestWeight)

            // Exactly one plan card is filled and the other is reset to empty, so a plan type that
            // changes between loads leaves no stale card. The partial goals request is started in
            // both cases but awaited only in this branch.
            if (userProfile.weightPlan.isLoseWeight) {
                // Lose weight plan
                keepWeightPlanBasicsState = StateValue.empty()
                loseWeightPlanBasicsState =
                    StateValue.value(repository.getLoseWeightPlanBasicsUIModel(userProfile, latestWeight))

                val partialGoals = partialGoalsDeferred.await()
                // A null timeline from the repository becomes an empty state, which hides the
                // card.
                partialGoalTimelineUIModelState = repository.getSimplifiedPartialGoalTimelineUIModel(
                    partialGoals,
                    userProfile.weightPlan,
                    latestWeight
                )?.toStateValue() ?: StateValue.empty()
            } else {
                // Keep your weight plan
                loseWeightPlanBasicsState = StateValue.empty()
                partialGoalTimelineUIModelState = StateValue.empty()
                keepWeightPlanBasicsState =
                    StateValue.value(repository.getKeepWeightPlanBasics(userProfile, latestWeight))
            }
            val programWeights = programWeightHistoryDeferred.await()
            val kcalTrends = kcalTrendsDeferred.await()
            val nutritionTrends = nutritionTrendsDeferred.await()
            val feelings = feelingsDeferred.await()
            // The card models are built concurrently on the launch's Main context once their
            // inputs are ready. They read the same weekStartDate as the fetches above.
            val loggedFoodUIModel = async { repository.getLoggedFoodCardUIModel(weekStartDate, kcalTrends, userProfile) }
            val loggedActivityUIModel = async { repository.getLoggedActivityCardUIModel(weekStartDate, kcalTrends) }
            val yourWeekUIModel = async { repository.getYourWeekCardUIModel(kcalTrends, moodHistory, weekStartDate) }
            val weeklyNutritionsUIModel = async { repository.getNutritionUIModel(weekStartDate, nutritionTrends) }
            val stepsUIModel = async { repository.getStepsCardUIModel(weekStartDate) }
            val notesUIModel = async { repository.getNotesCardUIModel(weekStartDate, feelings) }

            // A null curve model leaves the weight curve card empty.
            weightCurveUIModelState = repository.getCurrentProgramWeightCurveUIModel(programWeights)
                ?.toStateValue() ?: StateValue.empty()

            // Results are assigned in a fixed order, so a slow card holds back the cards after it
            // but not the ones before it.
            loggedFoodUIModelState = loggedFoodUIModel.await().toStateValue()
            loggedActivityUIModelState = loggedActivityUIModel.await().toStateValue()
            yourWeekUIModelState = yourWeekUIModel.await().toStateValue()
            weeklyNutritionsUIModelState = weeklyNutritionsUIModel.await().toStateValue()
            stepsUIModelState = stepsUIModel.await().toStateValue()
            notesCardUIModelState = notesUIModel.await().toStateValue()

            // Rebuilt from the flag read at the start of this load.
            googleFitCardUIModelState = when {
                shouldShowGoogleFitWidget -> googleFitWidgetModel.toStateValue()
                else -> StateValue.empty()
            }

            // Called after all cards are set. The screenTracked guard makes this fire once until
            // refresh clears it.
            trackScreenView(userProfile.weightPlan.isLoseWeight)

            // Set before showContent so that any later load skips the progress toggle.
            dataLoaded = true
            if (firstLoad) {
                showContent()
            }
        }
    }

    /**
     * Clearing screenTracked makes the reloaded screen report a new screen view.
     */
    fun refresh() {
        screenTracked = false
        loadData()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun setupCollectors() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            // The Rx round trip drops repeated indexes. For example, index 1 gives
            // Date.now().minusWeeks(1).getWeekStart(), the start of the previous week, and index 0
            // gives the start of the current week. Any index other than 0 is treated like 1.
            selectedWeekIndexState
                .asFlowable()
                .distinctUntilChanged()
                .asFlow()
                .collect { timeSpanTabIndex ->
                    weekStartDateState.value = when (timeSpanTabIndex) {
                        CURRENT_WEEK_TAB_INDEX -> Date.now()
                        else -> Date.now().minusWeeks(1)
                    }.getWeekStart()
                }
        }

        viewModelScope.launch(Dispatchers.Main) {
            // A StateFlow gives a new collector its current value at once and skips values equal
            // to the last one. A reload therefore runs immediately for the initial date and then
            // again only when the week start actually changes.
            weekStartDateState.collect {
                reloadDataForWeek(it)
            }
        }
    }

    private fun updateLastRegisteredWeightText(latestWeight: Weight) {
        // The text is derived from the day of the measurement only, not from the weight amount.
        lastRegisteredWeightText = repository.getLastWeightMeasurementText(latestWeight.day)
    }

    private fun trackScreenView(isLoseWeightPlan: Boolean) {
        if (!screenTracked) {
            tracking.trackYouScreenView(isLoseWeightPlan)
            screenTracked = true
        }
    }

    /**
     * Rebuilds only the six week-dependent cards for startDate. Cancelling the previous job first
     * means that when tabs are switched quickly, an older week's results cannot land after a newer
     * week's. On error, the handler retries with the same startDate.
     */
    internal fun reloadDataForWeek(startDate: Date) {
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { reloadDataForWeek(startDate) }) {
            val kcalTrendsDeferred = async(Dispatchers.IO) { statsRepository.getKcalTrendsFor5Weeks(startDate) }
            // The profile request has no IO dispatcher and runs on the launch's Main context.
            val userProfileDeferred = async { userRepository.getUserProfile() }
            val moodHistoryDeferred = async(Dispatchers.IO) { repository.getWeekMoodHistory(startDate) }
            val nutritionTrendsDeferred = async(Dispatchers.IO) { repository.getNutritionTrends(startDate) }
            val feelingsDeferred = async(Dispatchers.IO) { notesRepository.getWeekFeelings(startDate) }

            // Mood and nutrition trends are not awaited here but inside their own card jobs, so
            // the other cards do not wait for them.
            val kcalTrends = kcalTrendsDeferred.await()
            val userProfile = userProfileDeferred.await()
            val feelings = feelingsDeferred.await()

            val loggedFoodUIModel = async { repository.getLoggedFoodCardUIModel(startDate, kcalTrends, userProfile) }
            val loggedActivityUIModel = async { repository.getLoggedActivityCardUIModel(startDate, kcalTrends) }
            val yourWeekUIModel = async {
                repository.getYourWeekCardUIModel(kcalTrends, moodHistoryDeferred.await(), startDate)
            }
            val weeklyNutritionsUIModel = async {
                repository.getNutritionUIModel(startDate, nutritionTrendsDeferred.await())
            }
            val stepsUIModel = async { repository.getStepsCardUIModel(startDate) }
            val notesUIModel = async { repository.getNotesCardUIModel(startDate, feelings) }

            loggedFoodUIModelState = loggedFoodUIModel.await().toStateValue()
            loggedActivityUIModelState = loggedActivityUIModel.await().toStateValue()
            yourWeekUIModelState = yourWeekUIModel.await().toStateValue()
            weeklyNutritionsUIModelState = weeklyNutritionsUIModel.await().toStateValue()
            stepsUIModelState = stepsUIModel.await().toStateValue()
            notesCardUIModelState = notesUIModel.await().toStateValue()
        }
    }

    //region Actions

    fun onWeekChanged(timeSpanTabIndex: Int) {
        // Only sets the index. The collector in setupCollectors changes the date and triggers the
        // reload.
        selectedWeekIndexState.value = timeSpanTabIndex
        // thisWeek is true only for index 0.
        tracking.trackYouWeekTabSelected(thisWeek = timeSpanTabIndex == CURRENT_WEEK_TAB_INDEX)
    }

    /**
     * As a getter, this builds a fresh model with resolved strings on every access. Its callbacks
     * are the private handlers below.
     */
    private val googleFitWidgetModel: GoogleFitCardModel
        get() = GoogleFitCardModel(
            bodyText = res.getString(
                R.string.label_healthkit_sync_logbook_widget,
                res.getString(R.string.label_google_fit)
            ),
            onConnectClicked = ::onGoogleFitConnectClicked,
            onDismissClicked = ::onGoogleFitWidgetDismissClicked,
            onLearnMoreClicked = ::onGoogleFitWidgetLearnMoreClicked
        )

    private fun onGoogleFitConnectClicked() {
        // All three Google Fit handlers report the same content origin.
        tracking.trackConnectGoogleFitClicked(EventOrigin.content("Health kit widget @ Insights"))
        sendEvent(ConnectGoogleFitFromInsightsRequested)
    }

    private fun onGoogleFitWidgetLearnMoreClicked() {
        tracking.trackLearnMoreAboutGoogleFitLogbookWidgetClicked(EventOrigin.content("Health kit widget @ Insights"))
        sendEvent(
            DisplayWarningMessage(
                title = res.getString(R.string.label_about_google_fit_title),
                message = res.getString(R.string.label_about_google_fit_message),
                positiveActionTitle = res.getString(R.string.action_done)
            )
        )
    }

    private fun onGoogleFitWidgetDismissClicked() {
        tracking.trackDismissGoogleFitLogbookWidgetClicked(EventOrigin.content("Health kit widget @ Insights"))
        // Persists the dismissal, then hides the card at once without waiting for a reload.
        repository.setGoogleFitInfoDismissed()
        googleFitCardUIModelState = StateValue.empty()
    }

    fun onRegisterWeightClicked() {
        sendEvent(LogWeightRequested(EventOrigin.button("Register weight @ You")))
    }

    fun onSeeAllPartialGoalsClicked() {
        sendEvent(RequestAllPartialGoalsScreen(EventOrigin.button("See all goals @ You")))
    }

    fun onGoalCardClicked() {
        sendEvent(RequestAllPartialGoalsScreen(EventOrigin.item("Goal card @ You")))
    }

    fun onLoggedFoodLearnMoreClicked() {
        // The screen shows the dialog while this flag is true and calls the matching dismiss
        // handler to clear it.
        showLoggedFoodLearnMoreDialog = true
        tracking.trackLearnMorePopupView(EventOrigin.item("Logged food card @ You"))
    }

    fun onLoggedFoodLearnMoreDialogDismissRequest() {
        showLoggedFoodLearnMoreDialog = false
    }

    fun onWeightCurveCardClicked() {
        sendEvent(BodyMeasurementsInsightsActivityRequested(EventOrigin.item("Weight curve card @ You")))
    }

    fun onLoggedFoodCardClicked() {
        // Passes weekStartDate so the detail screen opens on the week that the selected tab shows.
        sendEvent(
            LoggedFoodActivityRequested(
                origin = EventOrigin.item("Logged food card @ You"),
                startDate = weekStartDate,
            )
        )
    }

    fun onLoggedActivityCardClicked() {
        sendEvent(
            LoggedActivityActivityRequested(
                origin = EventOrigin.item("Logged activity card @ You"),
                startDate = weekStartDate,
            )
        )
    }

    fun onStepsCardClicked() {
        sendEvent(
            StepsInsightsActivityRequested(
                origin = EventOrigin.item("Steps card @ You"),
                startDate = weekStartDate,
            )
        )
    }

    fun onWeeklyNutritionsCardClicked() {
        sendEvent(
            NutritionInsigtsActivityRequested(
                origin = EventOrigin.item("Weekly nutrition card @ You"),
                startDate = weekStartDate,
            )
        )
    }

    fun onWeeklyNutritionLearnmoreClicked() {
        showWeeklyNutritionLearnMoreDialog = true
        tracking.trackLearnMorePopupView(EventOrigin.item("Weekly nutrition card @ You"))
    }

    fun onWeeklyNutritionLearnmoreDismissRequested() {
        showWeeklyNutritionLearnMoreDialog = false
    }

    fun onTopLoggedCardClicked() {
        // Unlike the other card clicks, no start date is passed.
        sendEvent(
            TopLoggedFoodActivityRequested(
                origin = EventOrigin.item("Top logged food card @ You")
            )
        )
    }

    //endregion

    internal fun onContentCameToView(contentId: YouContentId) {
        // The content id's string form is lowercased before tracking.
        tracking.trackYouContentCameToView(contentId = contentId.toString().lowercase())
    }

    //region Navigation

    fun onNotesCardClicked() {
        sendEvent(
            NotesActivityRequested(
                origin = EventOrigin.item("Notes card @ You")
            )
        )
    }

    //endregion

    fun onYouTabTappedAgain() {
        // Written to the StateFlow rather than sent through sendEvent, so it reaches the screen
        // through uiEventFlow.
        uiEventMutableFlow.value = NavigationTabTappedAgain(2)
    }

    companion object {

        /**
         * The code compares only against CURRENT_WEEK_TAB_INDEX, so every other index maps to the
         * previous week.
         */
        const val CURRENT_WEEK_TAB_INDEX = 0
        const val PREVIOUS_WEEK_TAB_INDEX = 1
    }
}
