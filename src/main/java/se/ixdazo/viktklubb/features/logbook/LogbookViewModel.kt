/*
 * Drives the logbook screen: it loads one day of diary data, turns it into an ordered list of UI
 * cards plus carousel state, and reacts to taps on those cards. Selecting a day writes
 * selectedDayFlow, whose collector calls loadDay. loadDay fetches a LogbookModel on the IO
 * dispatcher and publishes it through logbookModelMutableFlow, whose collector calls updateView to
 * rebuild scrollableListModel and the carousel flows. User actions do one of three things: send
 * navigation events through sendEvent, patch scrollableListModel directly for instant feedback, or
 * publish an edited model copy through updateLogbook so the same rebuild path runs. Google Fit
 * sync, gratification lookups and repository writes run in viewModelScope coroutines that share
 * the job and flag fields declared near the top.
 */
package se.ixdazo.viktklubb.features.logbook

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Minutes
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ConnectCodeToFoodstuffRequested
import se.ixdazo.viktklubb.core.CopyMealRequested
import se.ixdazo.viktklubb.core.DailyNoteEditorRequested
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.LogQuickKcalRequested
import se.ixdazo.viktklubb.core.OnGratificationReceived
import se.ixdazo.viktklubb.core.ShowTutorialHint
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.LogbookCardState
import se.ixdazo.viktklubb.core.analytics.events.trackActiveChallengeLogbookCardViewContent
import se.ixdazo.viktklubb.core.analytics.events.trackActiveChallengeLogbookCardClicked
import se.ixdazo.viktklubb.core.analytics.events.trackActiveChallengeLogbookCardDismissed
import se.ixdazo.viktklubb.core.analytics.events.trackInactiveChallengeLogbookCardViewContent
import se.ixdazo.viktklubb.core.analytics.events.trackInactiveChallengeLogbookCardClicked
import se.ixdazo.viktklubb.core.analytics.events.trackInactiveChallengeLogbookCardDismissed
import se.ixdazo.viktklubb.core.analytics.events.trackLogbookWeightReminderClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLogbookWaistReminderClicked
import se.ixdazo.viktklubb.core.analytics.events.trackDailyNoteSaved
import se.ixdazo.viktklubb.core.analytics.events.trackConnectGoogleFitClicked
import se.ixdazo.viktklubb.core.analytics.events.trackDismissGoogleFitLogbookWidgetClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLearnMoreAboutGoogleFitLogbookWidgetClicked
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScanned
import se.ixdazo.viktklubb.core.analytics.events.trackLogbookScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackDoneLoggingCardDisplayed
import se.ixdazo.viktklubb.core.analytics.events.trackBodyMeasurementReminderView
import se.ixdazo.viktklubb.core.analytics.events.trackLogbookCardClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLogMoreClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLogMealClicked
import se.ixdazo.viktklubb.core.analytics.events.trackSkipMealClicked
import se.ixdazo.viktklubb.core.analytics.events.trackUndoSkipMealClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLogbookCardScannerClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLogbookCardQuickKcalClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLogbookCardCopyMealClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLogbookCardDropdownMenuClicked
import se.ixdazo.viktklubb.core.analytics.events.trackDoneLoggingToggled
import se.ixdazo.viktklubb.core.analytics.events.trackDismissMoodCardClicked
import se.ixdazo.viktklubb.core.analytics.events.trackMoodWidgetCameToView
import se.ixdazo.viktklubb.core.analytics.events.trackSwipeToCarouselPage
import se.ixdazo.viktklubb.core.analytics.events.trackMoodLogged
import se.ixdazo.viktklubb.core.compose.Padding
import se.ixdazo.viktklubb.core.compose.StateFlowEvent
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.challenges.LogbookChallengeCardModel
import se.ixdazo.viktklubb.features.challenges.model.ChallengeGeneralInfo
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.ChallengeState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepEvent
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUpdate
import se.ixdazo.viktklubb.features.challenges.model.ChallengesUpdates
import se.ixdazo.viktklubb.features.challenges.model.UserChallenge
import se.ixdazo.viktklubb.features.error.Exceptions
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarDayStatus
import se.ixdazo.viktklubb.features.logbook.carousel.CaloriesTrackView
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.features.logbook.carousel.NutritionInfoUIModel
import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraphModel
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.notes.Note
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.texteditor.TextEditorInputModel
import se.ixdazo.viktklubb.features.user.profile.UserProfileRequested
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Gratification
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.TutorialHint
import timber.log.Timber

/**
 * Uses four collaborators. The logbook repository supplies data, texts and card building blocks.
 * The search repository resolves scanned codes. The Google Fit repository reports connection state
 * and syncs days. The gratification resolver receives challenge updates and pending rewards.
 */
class LogbookViewModel(
    private val logbookRepository: LogbookRepository,
    private val searchRepository: SearchRepository,
    private val googleFit: GoogleFitRepository,
    private val gratificationResolver: GratificationResolver
) : ComposeViewModel() {

    /**
     * Source of truth for which day is shown; each new value reaches the first collector in
     * startObservingDay, which reloads. StateFlow drops a value equal to its current one, so
     * assigning an equal LogbookDayDate causes no reload.
     */
    private val selectedDayFlow = MutableStateFlow(LogbookDayDate.initialState())
    /**
     * Starts Empty. loadDay uses isEmpty() to recognise the first load, and only then shows
     * progress and checks for gratifications. Every write goes through updateLogbook, which always
     * stores a value.
     */
    private val logbookModelMutableFlow = MutableStateFlow<StateValue<LogbookModel>>(StateValue.Empty())
    internal val logbookModelFlow: StateFlow<StateValue<LogbookModel>> = logbookModelMutableFlow

    /**
     * Read at call time, so card lambdas that use selectedDay see the day selected when they are
     * tapped, not the day selected when the card was built.
     */
    private val selectedDay: Date
        get() = selectedDayFlow.value.date

    /**
     * Null until the first successful load. Afterward it is never null, because updateLogbook only
     * ever writes StateValue.value.
     */
    private val logbookModel: LogbookModel?
        get() = logbookModelFlow.value.valueOrNull

    val logbookDay: Day?
        get() = logbookModel?.logbookDay

    /**
     * Rebuilt in full by updateView on every model emission. Reminder dismissal and Google Fit
     * dismissal patch this list without touching logbookModelFlow, so the next emission rebuilds
     * it from the model. Skip and undo skip patch it and keep the status in the model too.
     */
    var scrollableListModel by mutableStateOf<List<LogbookUiElement>>(emptyList())
        private set

    /**
     * Carousel calorie page data, replaced as a whole by updateKcalTrackPage each time updateView
     * runs.
     */
    var kcalTrackDataFlow = MutableStateFlow(CaloriesTrackView.Data.empty())
    /**
     * Starts loading with Google Fit treated as not connected. showProgress swaps in the real
     * connection flag, and updateCarouselContents writes each loaded movement model.
     */
    val movementModelFlow = MutableStateFlow(MovementModel.loading(false))

    /**
     * Both nutrition carousel pages are set from the model in updateCarouselContents; until the
     * first model arrives they stay empty.
     */
    internal var nutritionEnergyPercentState: StateValue<NutritionInfoUIModel> by mutableStateOf(StateValue.empty())
        private set
    internal var nutritionMassState: StateValue<NutritionInfoUIModel> by mutableStateOf(StateValue.empty())
        private set

    /**
     * Built once, when the view model is created, from two string resources, with the second
     * formatted around the Google Fit name; nothing writes it again.
     */
    val googleFitNotConnectedCarouselPageText: String by mutableStateOf(res.getString(R.string.generic_google_fit)
        .let { googleFitName -> res.getString(R.string.label_health_activity_data_info, googleFitName) })

    /**
     * One-off payloads for the UI. sendExtraStateEvent wraps each payload in a fresh
     * StateFlowEvent before assigning it.
     */
    var extraEventFlow: StateFlowEvent<Any> by mutableStateOf(StateFlowEvent.empty())
        private set

    /**
     * Guards that make each card-view analytics event fire at most once per view model instance,
     * however often updateView rebuilds the list.
     */
    private var getStartedChallengeCardViewContentTracked = false
    private var activeChallengeCardViewContentTracked = false
    private var inactiveChallengeCardViewContentTracked = false
    private var weightMeasurementReminderTracked = false
    private var waistMeasurementReminderTracked = false

    /**
     * The running loadDay coroutine. loadDay and saveNote cancel it, so an older load cannot
     * publish after a newer action has started.
     */
    private var dataJob: Job? = null
    /**
     * Set when onDoneLoggingChanged raises a gratification popup. The next refreshData call clears
     * it and returns without loading.
     */
    private var skipNextRefresh = false
    /**
     * Only one Google Fit sync is kept. syncGoogleFitIfConnected cancels the previous job before
     * starting another.
     */
    private var googleFitSyncJob: Job? = null

    /**
     * True while a done-logging calendar bar update is held back behind a gratification popup.
     * onGratificationPopupDismissed applies it and clears the flag.
     */
    private var pendingCalendarBarRefresh = false

    /**
     * Both collectors are launched with Dispatchers.Main, which queues them rather than running
     * them inline. On the main thread they therefore start only after the properties declared
     * below this block are initialized.
     */
    init {
        startObservingDay()
    }

    /**
     * Calendar picker text. It is refreshed from the repository each time a new day is collected,
     * before that day's data loads.
     */
    var calendarPickerButtonTitle by mutableStateOf("")
        private set

    fun sendExtraStateEvent(payload: Any) {
        extraEventFlow = StateFlowEvent(payload)
    }

    /**
     * Links the two flows: a day selection leads to loading, and a model emission leads to
     * rebuilding the view. collectLatest would cancel an unfinished block for a newer day, but
     * this block only calls getCalendarButtonTitle and loadDay, both non-suspending. loadDay does
     * its own cancellation through dataJob.
     */
    private fun startObservingDay() {
        viewModelScope.launch(Dispatchers.Main) {
            selectedDayFlow.collectLatest { day ->
                calendarPickerButtonTitle = logbookRepository.getCalendarButtonTitle(day.date.dateTime)
                loadDay(day)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            // Empty values are ignored, so the list is built only once a model exists. Each
            // emission rebuilds scrollableListModel from scratch through updateView.
            logbookModelFlow.collectLatest { model: StateValue<LogbookModel> ->
                model.valueOrNull?.let {
                    updateView(it)
                }
            }
        }
    }

    /**
     * Reloads the shown day, or jumps back to the initial day when the calendar day has turned
     * since the last load. loadDay stores the last load time in shared preferences. With no stored
     * time the default is now, so the first call reloads the observed day.
     */
    fun refreshData() {
        if (skipNextRefresh) {
            skipNextRefresh = false
            return
        }

        val lastTime = DateTime.now()
        val millis = res.sharedPreferences
            .getLong("com.oblera.ship_logbook_last_refresh_time", lastTime.millis)
        val lastRefreshTime = DateTime(millis)
        val minutesSinceLastRefresh = Minutes.minutesBetween(lastRefreshTime, lastTime)
            .minutes
        val observedDay = selectedDayFlow.value

        // A reset needs a different day of month and more than 3 minutes. Example: last refresh
        // 23:58 and now 00:05 gives 7 minutes, so the selection resets. From 23:59 to 00:01 only 2
        // minutes have passed, so the observed day reloads instead.
        if (lastTime.dayOfMonth != lastRefreshTime.dayOfMonth && minutesSinceLastRefresh > 3) {
            selectedDayFlow.value = LogbookDayDate.initialState()
        } else {
            loadDay(observedDay)
        }
    }

    /**
     * Set by loadDay before each publish and read by buildBodyMeasurementsReminders. It is false
     * on the first load and on reloads of the same day.
     */
    private var wasDayChanged = false

    /**
     * Loads one day and publishes it; the model emission then drives updateView. Each call
     * replaces dataJob. The lambda given to defaultApiExceptionHandler calls loadDay again for the
     * same day. After publishing, it records the refresh time, logs a screen view and starts a
     * Google Fit sync for that day.
     */
    private fun loadDay(day: LogbookDayDate) {
        // Cancel any on-going job, if this is a new day or refresh.
        dataJob?.cancel()
        dataJob = viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { loadDay(day) }
        ) {
            // Is this the first time load? If so, show the loading icon.
            if (logbookModelFlow.value.isEmpty()) {
                showProgress()
            }

            // oldDay is read before the load so the comparison below uses the previously shown
            // day. Example: viewing Monday and then selecting Tuesday gives true, while reloading
            // Monday gives false.
            val oldDay = logbookDay
            val loaded = withContext(Dispatchers.IO) {
                logbookRepository.loadData(day.date)
            }

            // This must be assigned before updateLogbook, because the updateView run triggered by
            // that emission reads it.
            wasDayChanged = if (oldDay == null) {
                false
            } else {
                !loaded.logbookDay.date.isSameDay(oldDay.date)
            }

            // Is this the first time load? If so, we should check for any new gratifications.
            if (logbookModelFlow.value.isEmpty()) {
                val challenges = loaded.otherChallenges
                val challengeUpdates = if (challenges != null) {
                    getChallengesIfEligibleToShow(challenges)
                } else {
                    null
                }
                // A null challenge list and a list with no eligible challenge both end up in
                // loadPendingGratifications.
                val updatesFinal = challengeUpdates ?: ChallengesUpdates.empty()
                if (updatesFinal.isNotEmpty()) {
                    gratificationResolver.resolveResponse(updatesFinal)
                } else {
                    loadPendingGratifications()
                }
            }
            updateLogbook(loaded)
            // commit() writes synchronously inside this main-dispatcher coroutine. refreshData
            // reads this time back to detect a change of day.
            res.sharedPreferences.edit()
                .putLong("com.oblera.ship_logbook_last_refresh_time", DateTime.now().millis).commit()
            tracking.trackLogbookScreenView()

            // Runs last, so the sync's own reload replaces the model published above.
            syncGoogleFitIfConnected(day.date)
        }
    }

    /**
     * Runs in its own coroutine, separate from dataJob, so a later loadDay does not cancel it.
     * Failures are only logged.
     */
    private fun loadPendingGratifications() {
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            val gratificationsPending = withContext(Dispatchers.IO) {
                logbookRepository.getPendingGratifications()
            }
            gratificationResolver.resolveResponse(gratificationsPending)
        }
    }

    /**
     * Builds at most two popup updates for the LOG_FOOD_5X_IN_A_ROW challenge. One is for the
     * first failed attempt and one for the first completed one, each only when the repository
     * allows it. Other challenge names are ignored, and no match yields an empty
     * ChallengesUpdates.
     */
    private fun getChallengesIfEligibleToShow(challenges: List<ChallengeGeneralInfo>): ChallengesUpdates {
        val filteredChallenges = challenges.filter { it.challengeName == ChallengeName.LOG_FOOD_5X_IN_A_ROW }
        // A challenge whose latestAttempt is null matches neither state. A found challenge
        // therefore always has a latestAttempt, so the latestAttempt!! calls below hold.
        val failedChallenge = filteredChallenges.firstOrNull { it.latestAttempt?.state == ChallengeState.FAILED }
        val completedChallenge = filteredChallenges.firstOrNull { it.latestAttempt?.state == ChallengeState.COMPLETED }

        // The !! on failedChallenge and completedChallenge hold only if these repository checks
        // answer false for a null argument.
        val showFailedPopup = logbookRepository.shouldShowFailedChallengePopup(failedChallenge)
        val showCompletedPopup = logbookRepository.shouldShowCompletedChallengePopup(completedChallenge)
        val updates = mutableListOf<ChallengeUpdate>()
        if (showFailedPopup) {
            // The update carries the challenge outcome with step id 0, step event LOG_MEAL, step
            // state NONE, and the step totals of the latest attempt.
            val failedChallengeUpdate = ChallengeUpdate(
                challengeId = failedChallenge!!.challengeId.toLong(),
                userChallengeId = failedChallenge.latestAttempt!!.id.toLong(),
                challengeName = failedChallenge.challengeName,
                challengeStepId = 0L,
                challengeStepEvent = ChallengeStepEvent.LOG_MEAL,
                challengeStepState = ChallengeStepState.NONE,
                challengeState = ChallengeState.FAILED,
                challengeStepsNumber = failedChallenge.latestAttempt.stepsCount,
                completedChallengeSteps = failedChallenge.latestAttempt.stepsCompletedCount
            )
            updates.add(failedChallengeUpdate)
        }
        if (showCompletedPopup) {
            val completedChallengeUpdate = ChallengeUpdate(
                challengeId = completedChallenge!!.challengeId.toLong(),
                userChallengeId = completedChallenge.latestAttempt!!.id.toLong(),
                challengeName = completedChallenge.challengeName,
                challengeStepId = 0L,
                challengeStepEvent = ChallengeStepEvent.LOG_MEAL,
                challengeStepState = ChallengeStepState.NONE,
                challengeState = ChallengeState.COMPLETED,
                challengeStepsNumber = completedChallenge.latestAttempt.stepsCount,
                completedChallengeSteps = completedChallenge.latestAttempt.stepsCompletedCount
            )
            updates.add(completedChallengeUpdate)
        }
        return ChallengesUpdates(updates)
    }

    /**
     * Rebuilds the whole card list from a model in a fixed order: calendar button, done-logging
     * card, promoted mood card, one challenge card, body measurement reminders, meals,
     * macronutrients, activity, misc header, note card, then a non-promoted mood card. Carousel
     * state is pushed first. The list is assigned in one step at the end, so helpers still see the
     * previous list while this one is built.
     */
    private fun updateView(model: LogbookModel) {
        val listItems = mutableListOf<LogbookUiElement>()
        val activeDay = model.logbookDay
        updateCarouselContents(model)
        val shouldDisplayMoodWidget = logbookRepository.shouldShowMoodWidget(model.logbookDay.date)

        // Built once and placed either near the top or at the end, depending on promoteMoodWidget.
        // Both places also require shouldShowMoodWidget.
        val moodWidgetModel = buildMoodCard(activeDay, model.promoteMoodWidget)

        listItems.add(buildCalendarPickerButton(activeDay))

        if (logbookRepository.shouldDisplayDoneLoggingCard(activeDay)) {
            val doneLoggingFlag = model.logbookDay.doneLogging
            // This event has no once-per-instance guard, so it fires on every rebuild that shows
            // the card.
            tracking.trackDoneLoggingCardDisplayed(doneLoggingFlag)
            listItems.add(buildDoneLoggingCard(doneLoggingFlag))
        }

        if (shouldDisplayMoodWidget && model.promoteMoodWidget) {
            listItems.add(moodWidgetModel)
        }

        // At most one challenge card is added. The get-started challenge wins when present and the
        // repository allows it. Otherwise the LOG_FOOD_5X_IN_A_ROW card is considered, but only
        // for the Norway variant.
        val getStartedChallenge = model.getStartedChallenge
        if (getStartedChallenge != null &&
            logbookRepository.shouldShowActiveGetStartedChallengeCard(getStartedChallenge.achievedDate)
        ) {
            listItems.add(
                buildActiveChallengeCard(
                    model.userProfile.userData.newUserInGetStartedChallengeContext,
                    model.userName,
                    getStartedChallenge,
                    ChallengeName.GET_STARTED_CHALLENGE,
                    true
                )
            )
            trackGetStartedChallengeCardViewContent(
                getStartedChallenge,
                model.userProfile.userData.newUserInGetStartedChallengeContext
            )
        } else if (CountryVariants.currentVariant.country == Country.NORWAY && model.otherChallenges != null) {
            val challenges = model.otherChallenges!!
            if (challenges.any { it.challengeName == ChallengeName.LOG_FOOD_5X_IN_A_ROW }) {
                val challenge = challenges.first { it.challengeName == ChallengeName.LOG_FOOD_5X_IN_A_ROW }
                // An active card needs both repository permission and a visible attempt. Failing
                // that, an inactive card without progress may show; when neither applies, no card
                // is added.
                val activeChallenge = challenge.latestVisibleChallenge
                val shouldShowActiveCard = logbookRepository.shouldShowActiveChallengeCard(
                    ChallengeName.LOG_FOOD_5X_IN_A_ROW,
                    challenge.latestChallenge?.achievedDate
                )
                val shouldShowInactiveCard = logbookRepository.shouldShowInactiveChallengeCard(
                    ChallengeName.LOG_FOOD_5X_IN_A_ROW
                )

                if (shouldShowActiveCard && activeChallenge != null) {
                    listItems.add(
                        buildActiveChallengeCard(
                            model.userProfile.userData.newUserInGetStartedChallengeContext,
                            model.userName,
                            activeChallenge,
                            challenge.challengeName,
                            true
                        )
                    )
                    if (!activeChallengeCardViewContentTracked) {
                        tracking.trackActiveChallengeLogbookCardViewContent(
                            activeChallenge,
                            challenge.challengeName,
                            model.userProfile.userData.newUserInGetStartedChallengeContext
                        )
                        activeChallengeCardViewContentTracked = true
                    }
                } else if (shouldShowInactiveCard) {
                    listItems.add(
                        buildActiveChallengeCard(
                            model.userProfile.userData.newUserInGetStartedChallengeContext,
                            model.userName,
                            null,
                            challenge.challengeName,
                            false
                        )
                    )
                    if (!inactiveChallengeCardViewContentTracked) {
                        tracking.trackInactiveChallengeLogbookCardViewContent(challenge.challengeName)
                        inactiveChallengeCardViewContentTracked = true
                    }
                }
            }
        }

        listItems.addAll(buildBodyMeasurementsReminders(model))
        listItems.addAll(buildMealsSection(model))
        listItems.addAll(buildMacronutrientsSection(model))
        listItems.addAll(buildActivitySection(activeDay, model.movementModel))
        listItems.add(buildMoreSectionHeader())
        listItems.add(buildNoteCard(activeDay))

        if (shouldDisplayMoodWidget && !model.promoteMoodWidget) {
            listItems.add(moodWidgetModel)
        }

        scrollableListModel = listItems
        showContent()

        // Sent on every rebuild for as long as the repository still reports the carousel hint as
        // due.
        if (res.shouldShowTutorialHint(TutorialHint.TutorialHintFeature.LOGBOOK_CAROUSEL)) {
            sendEvent(ShowTutorialHint(TutorialHint.TutorialHintFeature.LOGBOOK_CAROUSEL))
        }
    }



    /**
     * Uses the same title source as calendarPickerButtonTitle, but takes the day from the model
     * rather than from selectedDayFlow.
     */
    private fun buildCalendarPickerButton(day: Day) = LogbookUiElement.CalendarPickerButton(
        text = logbookRepository.getCalendarButtonTitle(day.date.dateTime),
        onClicked = { onCalendarPickerButtonClicked() },
        padding = Padding.all(Spacing.large)
    )

    /**
     * Returns a section header and one activity card, plus a Google Fit card when Google Fit is
     * neither connected nor dismissed. The activity card is the empty variant when the day has no
     * training sessions, and otherwise the logged variant with one item per session.
     */
    private fun buildActivitySection(day: Day, movementModel: MovementModel): List<LogbookUiElement> {
        val itemsToAdd: MutableList<LogbookUiElement> = mutableListOf(
            LogbookUiElement.Section(
                text = res.getString(R.string.label_meal_summary_logged_motion_section_header),
                padding = Padding.all(Spacing.large)
            )
        )

        // Training sessions.
        if (day.activities.isEmpty()) {
            val model = ActivityCardModel.Empty(
                recommendedTimeText = logbookRepository.getActivitiesRecommendedKcalText(),
                hasMotionInformation = movementModel.googleFitConnected &&
                    (movementModel.steps > 0 || movementModel.distanceInMeters > 0),
                motionStepsText = res.getString(R.string.label_steps_template, movementModel.steps.toString()),
                motionDistanceText = movementModel.distanceText,
                onClicked = ::onEmptyActivityCardClicked
            )
            val pad = Padding(Spacing.large, Spacing.large, bottom = Spacing.large)
            itemsToAdd.add(LogbookUiElement.ActivityCard(padding = pad, model = model))
        } else {
            // The kcal text comes from day.burnedKcal. Each session item also records whether that
            // session adds to the daily kcal budget.
            val activitiesKcal = logbookRepository.getActivitiesKcalText(day.burnedKcal)
            val items = day.activities.map { session: TrainingSession ->
                ActivityCardModel.Logged.Item(
                    description = logbookRepository.getTrainingSessionDescription(session),
                    raisesKcalBudget = session.addsToDailyKcalBudget
                )
            }
            val model = ActivityCardModel.Logged(
                kcalText = activitiesKcal,
                loggedItems = items,
                hasMotionInformation = movementModel.googleFitConnected &&
                    (movementModel.steps > 0 || movementModel.distanceInMeters > 0),
                motionStepsText = res.getString(R.string.label_steps_template, movementModel.steps.toString()),
                motionDistanceText = movementModel.distanceText,
                onClicked = ::onActivityCardClicked
            )
            val pad = Padding(Spacing.large, Spacing.large, bottom = Spacing.large)
            itemsToAdd.add(LogbookUiElement.ActivityCard(padding = pad, model = model))
        }

        // Google Fit widget.
        if (!googleFit.isConnectedToGoogleFit() && !googleFit.isLogbookInfoDismissed()) {
            val title = res.getString(
                R.string.label_healthkit_sync_logbook_widget,
                res.getString(R.string.label_google_fit)
            )
            val model = GoogleFitCardModel(
                bodyText = title,
                onConnectClicked = ::onGoogleFitConnectClicked,
                onDismissClicked = ::onGoogleFitWidgetDismissClicked,
                onLearnMoreClicked = ::onGoogleFitWidgetLearnMoreClicked
            )
            val pad = Padding(Spacing.large, Spacing.large, bottom = Spacing.large)
            itemsToAdd.add(LogbookUiElement.GoogleFitCard(padding = pad, model = model))
        }
        return itemsToAdd
    }

    /**
     * Maps each visible category, in model order, to one meal card. Every card's callbacks capture
     * the category, and the tracked card state matches the variant built.
     */
    private fun buildMealsSection(model: LogbookModel): List<LogbookUiElement> {
        val meals = model.logbookDay.meals
        return model.visibleMeals.map { category ->
            val meal = meals.requireMeal(category)
            val padding = Padding(Spacing.large, Spacing.large, bottom = Spacing.large)

            // The checks run in this order, so a meal with items shows as logged even if its
            // skipped flag is set. Only an empty meal can show as skipped.
            if (meal.isNotEmpty()) {
                logbookRepository.makeLoggedMealCardBuildingBlock(
                    meal = meal,
                    onCardClicked = { onMealCardClicked(category) },
                    onLogMoreClicked = { onLogMoreClicked(category) },
                    onScanClicked = { onScanClicked(category, LogbookCardState.logged) },
                    onQuickKcalClicked = {
                        onLogQuickKcalClicked(
                            category,
                            selectedDay,
                            LogbookCardState.logged
                        )
                    },
                    onCopyClicked = { onCopyMealClicked(category, LogbookCardState.logged) },
                    onMenuExpandToggled = { hasSkipFeatureEnabled ->
                        trackDropdownMenuClick(
                            category,
                            LogbookCardState.logged,
                            hasSkipFeatureEnabled
                        )
                    },
                    padding = padding
                )
            } else if (meal.skipped) {
                logbookRepository.makeSkippedMealCardBuildingBlock(
                    meal = meal,
                    onCardClicked = { onSkippedMealCardClicked(category) },
                    onScanClicked = { onScanClicked(category, LogbookCardState.skipped) },
                    onQuickKcalClicked = {
                        onLogQuickKcalClicked(
                            category,
                            selectedDay,
                            LogbookCardState.skipped
                        )
                    },
                    onUndoClicked = { onUndoSkipMealClicked(category) },
                    onMenuExpandToggled = { hasSkipFeatureEnabled ->
                        trackDropdownMenuClick(
                            category,
                            LogbookCardState.skipped,
                            hasSkipFeatureEnabled
                        )
                    },
                    padding = padding
                )
            } else {
                logbookRepository.makeEmptyMealCardBuildingBlock(
                    meal = meal,
                    onCardClicked = { onEmptyMealCardClicked(category) },
                    onLogMealClicked = { onLogMealClicked(category) },
                    onScanClicked = { onScanClicked(category, LogbookCardState.empty) },
                    onQuickKcalClicked = {
                        onLogQuickKcalClicked(
                            category,
                            selectedDay,
                            LogbookCardState.empty
                        )
                    },
                    onSkipMealClicked = { onSkipMealClicked(category) },
                    onMenuExpandToggled = { hasSkipFeatureEnabled ->
                        trackDropdownMenuClick(
                            category,
                            LogbookCardState.empty,
                            hasSkipFeatureEnabled
                        )
                    },
                    padding = padding
                )
            }
        }
    }

    /**
     * When the repository has no macronutrient block for the day, neither the block nor its
     * section header is added.
     */
    private fun buildMacronutrientsSection(model: LogbookModel): List<LogbookUiElement> =
        logbookRepository.makeMacronutrientsCardBuildingBlock(model.logbookDay)?.let { macroBuildingBlock ->
            listOf(
                LogbookUiElement.Section(
                    text = res.getString(R.string.label_nutritions_logbook_section_header),
                    padding = Padding.all(Spacing.large)
                ),
                macroBuildingBlock
            )
        } ?: emptyList()

    private fun buildMoreSectionHeader() = LogbookUiElement.Section(
        text = res.getString(R.string.label_misc_logbook_section_header),
        padding = Padding.all(Spacing.large)
    )

    private fun buildDoneLoggingCard(doneLogging: Boolean) = LogbookUiElement.DoneLoggingCard(
        model = DoneLoggingCardModel(
            done = doneLogging,
            onDoneChanged = ::onDoneLoggingChanged
        ),
        padding = Padding(Spacing.large, Spacing.large, bottom = Spacing.large)
    )

    /**
     * A blank note, including one of whitespace only, gives the empty card. Both variants open the
     * editor through onNoteClicked, using the day captured at build time.
     */
    private fun buildNoteCard(activeDay: Day): LogbookUiElement.NoteCard {
        val listener = { onNoteClicked(activeDay) }
        val noteCardModel = if (activeDay.note.isNotBlank()) {
            NoteCardModel.Logged(
                activeDay.note,
                onClicked = listener
            )
        } else {
            NoteCardModel.Empty(onClicked = listener)
        }
        return LogbookUiElement.NoteCard(
            model = noteCardModel,
            padding = Padding(Spacing.large, Spacing.large, bottom = Spacing.large)
        )
    }

    /**
     * The delay runs on Dispatchers.Default and the filter on the main dispatcher. The current
     * list is read only once 2300 ms have passed, so a list rebuilt in the meantime is filtered as
     * well.
     */
    private fun dismissWeightReminderWithDelay() {
        viewModelScope.launch(Dispatchers.Default) {
            delay(2300)
            withContext(Dispatchers.Main) {
                scrollableListModel = scrollableListModel.filter { it !is LogbookUiElement.WeightMeasurementReminder }
            }
        }
    }

    /**
     * Same as the weight version, but with a 2000 ms delay and for waist reminders.
     */
    private fun dismissWaistReminderWithDelay() {
        viewModelScope.launch(Dispatchers.Default) {
            delay(2000)
            withContext(Dispatchers.Main) {
                scrollableListModel = scrollableListModel.filter { it !is LogbookUiElement.WaistMeasurementReminder }
            }
        }
    }

    /**
     * Decides, for weight and then waist, whether to show a live reminder, a completed reminder
     * that removes itself after a delay, or nothing. "Already visible" is read from the list shown
     * before this rebuild, because updateView assigns the new list only at the end.
     */
    private fun buildBodyMeasurementsReminders(model: LogbookModel): List<LogbookUiElement> {
        val currentDay = model.logbookDay
        val userProfile = model.userProfile

        val modelsToAdd = mutableListOf<LogbookUiElement>()

        val weightReminderAlreadyVisible = scrollableListModel.any { it is LogbookUiElement.WeightMeasurementReminder }
        val deferredWeightReminderVisible =
            logbookRepository.shouldShowWeightReminder(currentDay.date, userProfile)
        val waistReminderAlreadyVisible = scrollableListModel.any { it is LogbookUiElement.WaistMeasurementReminder }
        val deferredWaistReminderVisible =
            logbookRepository.shouldShowWaistReminder(currentDay.date, userProfile)

        // Both display types are computed from both visibility flags, so each reminder's look can
        // depend on whether the other one is shown.
        val weightReminderDisplayType: BodyMeasurementReminderDisplayType = logbookRepository.getWeightReminderDisplayType(
            deferredWeightReminderVisible,
            deferredWaistReminderVisible
        )
        val waistReminderDisplayType: BodyMeasurementReminderDisplayType = logbookRepository.getWaistReminderDisplayType(
            deferredWeightReminderVisible,
            deferredWaistReminderVisible
        )

        // A live reminder is built with false as the third argument and tracked once per view
        // model. A divider follows only when a live waist reminder will also be added.
        if (deferredWeightReminderVisible) {
            val weightModel: BodyMeasurementReminderModel = logbookRepository.getWeightReminderModel(
                weightReminderDisplayType,
                userProfile,
                false
            ) {
                onWeightReminderClicked()
            }
            modelsToAdd.add(logbookRepository.makeWeightMeasurementBuildingBlock(weightModel))
            if (!weightMeasurementReminderTracked) {
                tracking.trackBodyMeasurementReminderView(BodyMeasurementType.WEIGHT)
                weightMeasurementReminderTracked = true
            }
            if (deferredWaistReminderVisible) {
                val pad = Padding(Spacing.large, Spacing.large)
                val divider = LogbookUiElement.Divider(id = "reminders-divider", padding = pad)
                modelsToAdd.add(divider)
            }
        } else if (weightReminderAlreadyVisible && !wasDayChanged) {
            val weightModel: BodyMeasurementReminderModel = logbookRepository.getWeightReminderModel(
                weightReminderDisplayType,
                userProfile,
                true
            ) {
                onWeightReminderClicked()
            }
            modelsToAdd.add(logbookRepository.makeWeightMeasurementBuildingBlock(weightModel))

            // Automatically remove the reminder after a small delay.
            dismissWeightReminderWithDelay()
        }

        // The waist reminder follows the same three cases as the weight reminder, with a 2000 ms
        // removal delay.
        if (deferredWaistReminderVisible) {
            val model = logbookRepository.getWaistReminderModel(
                waistReminderDisplayType,
                userProfile,
                false
            ) {
                onWaistReminderClicked()
            }
            modelsToAdd.add(logbookRepository.makeWaistMeasurementBuildingBlock(model))
            if (!waistMeasurementReminderTracked) {
                tracking.trackBodyMeasurementReminderView(BodyMeasurementType.WAIST)
                waistMeasurementReminderTracked = true
            }
        } else if (waistReminderAlreadyVisible && !wasDayChanged) {
            val model =
                logbookRepository.getWaistReminderModel(waistReminderDisplayType, userProfile, true) {
                    onWaistReminderClicked()
                }
            modelsToAdd.add(logbookRepository.makeWaistMeasurementBuildingBlock(model))
            // Automatically remove the waist reminder after a small delay.
            dismissWaistReminderWithDelay()
        }

        return modelsToAdd
    }

    /**
     * The stored rating is mapped through SmileyRating.fromRating. Mood taps go to onMoodClicked,
     * which records the mood and reloads the day.
     */
    private fun buildMoodCard(day: Day, promoteMoodWidget: Boolean): LogbookUiElement.MoodCard {
        val moodRating = SmileyRating.fromRating(day.rating)
        val moodWidgetModel = MoodCardModel(
            selectedMood = moodRating,
            promoted = promoteMoodWidget,
            onMoodClicked = onMoodClicked,
            onDismissWidgetClicked = ::onDismissMoodWidgetClicked
        )
        return LogbookUiElement.MoodCard(
            padding = Padding(Spacing.large, Spacing.large, bottom = Spacing.large),
            model = moodWidgetModel
        )
    }

    /**
     * Builds a progress card when isSmall is true and a challenge is given, and a card without
     * progress otherwise. The shown callers pass true with a challenge for active cards, and false
     * with null for inactive ones.
     */
    private fun buildActiveChallengeCard(
        newUserInGetStartedChallengeContext: Boolean,
        userName: String,
        challenge: UserChallenge?,
        challengeName: ChallengeName,
        isSmall: Boolean
    ): LogbookUiElement.ChallengeCard {
        val challengeModel = when {
            isSmall && challenge != null -> {
                val steps = challenge.stepsCompletedCount
                val totalSteps = challenge.stepsCount
                val imageResId = logbookRepository.getActiveChallengeCardBackgroundImage(challengeName)
                val logo = logbookRepository.getActiveChallengeCardBadgeImage(challengeName)
                // A pending challenge gets a starting-time line, and uses the inactive description
                // instead of the active one.
                val startingDateInfo = if (challenge.state == ChallengeState.PENDING) {
                    LogbookChallengeCardModel.StartingTimeInfo(
                        startsOnText = res.getString(R.string.label_challenge_starts_on_monday)
                    )
                } else {
                    null
                }

                val openChallengeClickListener = {
                    tracking.trackActiveChallengeLogbookCardClicked(challenge, challengeName, newUserInGetStartedChallengeContext)
                    sendEvent(OpenChallengeRequested(challengeName, isSmall))
                }
                // Closing this card always hides it as an active card, passing true rather than
                // isSmall.
                val closeChallengeClickListener = {
                    tracking.trackActiveChallengeLogbookCardDismissed(challenge, challengeName, newUserInGetStartedChallengeContext)
                    onCloseChallengeCardClicked(challengeName, true)
                    Unit
                }

                LogbookChallengeCardModel(
                    title = logbookRepository.getActiveChallengeCardTitle(challengeName, newUserInGetStartedChallengeContext, userName),
                    description = if (challenge.state == ChallengeState.PENDING) {
                        logbookRepository.getInactiveChallengeCardDescription(challengeName)
                    } else {
                        logbookRepository.getActiveChallengeCardDescription(
                            challengeName,
                            newUserInGetStartedChallengeContext
                        )
                    },
                    progressInfo = LogbookChallengeCardModel.ProgressInfo(
                        progress = steps.toFloat() / totalSteps,
                        completedText = res.getString(
                            R.string.label_get_started_logbook_card_progress_template,
                            steps.toString(),
                            totalSteps.toString()
                        ),
                        leftText =
                        if (steps == totalSteps) {
                            res.getString(R.string.label_get_started_logbook_card_done_challenge)
                        } else {
                            res.getString(
                                R.string.label_get_started_logbook_card_left_template,
                                (totalSteps - steps).toString()
                            )
                        }
                    ),
                    startingTimeInfo = startingDateInfo,
                    onCardClicked = openChallengeClickListener,
                    onCloseClicked = closeChallengeClickListener,
                    backgroundImageResId = imageResId,
                    badgeImageResId = logo,
                )
            }

            else -> {
                // Clicks and dismissals of this card are tracked by challenge name only. isSmall
                // is passed on as the open flag, the close flag and isActive.
                val openChallengeClickListener = {
                    tracking.trackInactiveChallengeLogbookCardClicked(challengeName)
                    sendEvent(OpenChallengeRequested(challengeName, isSmall))
                }
                val closeChallengeClickListener = {
                    tracking.trackInactiveChallengeLogbookCardDismissed(challengeName)
                    onCloseChallengeCardClicked(challengeName, isSmall)
                }
                LogbookChallengeCardModel(
                    title = logbookRepository.getActiveChallengeCardTitle(challengeName, newUserInGetStartedChallengeContext, userName),
                    description = logbookRepository.getInactiveChallengeCardDescription(challengeName),
                    onCardClicked = openChallengeClickListener,
                    onCloseClicked = closeChallengeClickListener,
                    backgroundImageResId = logbookRepository.getActiveChallengeCardBackgroundImage(challengeName),
                    badgeImageResId = logbookRepository.getActiveChallengeCardBadgeImage(challengeName),
                    isActive = isSmall,
                )
            }
        }

        return LogbookUiElement.ChallengeCard(
            model = challengeModel,
            padding = Padding(Spacing.large, Spacing.large, bottom = Spacing.large)
        )
    }

    /**
     * Pushes carousel state ahead of the list rebuild: calorie data, the movement model, and both
     * nutrition pages.
     */
    private fun updateCarouselContents(model: LogbookModel) {
        updateKcalTrackPage(model.logbookDay)
        movementModelFlow.value = model.movementModel
        nutritionEnergyPercentState = model.nutritionEnergyPercentInfo.toStateValue()
        nutritionMassState = model.nutritionMassInfo.toStateValue()
    }

    /**
     * Copies the day's four kcal values into a new CaloriesTrackView.Data; no arithmetic is done
     * here.
     */
    private fun updateKcalTrackPage(day: Day) {
        val intakeKcal = day.intakeKcal
        val burnedKcal = day.burnedKcal
        val recommendedKcal = day.recommendedKcal
        val addedToDailyBudgetKcal = day.burnedKcalAddedToDailyBudget
        val dataFinal = CaloriesTrackView.Data(
            intakeKcal = intakeKcal,
            burnedKcal = burnedKcal,
            burnedKcalAddedToDailyBudget = addedToDailyBudgetKcal,
            recommendedDailyKcal = recommendedKcal
        )
        kcalTrackDataFlow.value = dataFinal
    }

    /**
     * Sends the date of the selected day, which may differ from the date of the loaded model while
     * a load is in progress.
     */
    private fun onCalendarPickerButtonClicked() {
        sendEvent(CalendarPickerButtonClicked(selectedDayFlow.value.date))
    }

    /**
     * Entry point for day changes from the UI; the selectedDayFlow collector does the loading.
     */
    fun onDaySelected(logbookDayDate: LogbookDayDate) {
        selectedDayFlow.value = logbookDayDate
    }

    /**
     * Card taps are tracked with the card state and then navigate with the loaded day's date.
     * Before the first load they only track.
     */
    private fun onMealCardClicked(category: SectionCategory) {
        tracking.trackLogbookCardClicked(category, LogbookCardState.logged)
        logbookDay?.let { day -> sendEvent(MealCardClicked(day.date, category)) }
    }

    private fun onEmptyMealCardClicked(category: SectionCategory) {
        tracking.trackLogbookCardClicked(category, LogbookCardState.empty)
        logbookDay?.let { day -> sendEvent(EmptyMealCardClicked(day.date, category)) }
    }

    /**
     * A skipped card navigates with the same event as an empty card; only the tracked state
     * differs.
     */
    private fun onSkippedMealCardClicked(category: SectionCategory) {
        tracking.trackLogbookCardClicked(category, LogbookCardState.skipped)
        logbookDay?.let { day -> sendEvent(EmptyMealCardClicked(day.date, category)) }
    }

    /**
     * Log more on a logged card sends the same event as tapping the card itself.
     */
    private fun onLogMoreClicked(category: SectionCategory) {
        tracking.trackLogMoreClicked(category, LogbookCardState.logged)
        logbookDay?.let { day -> sendEvent(MealCardClicked(day.date, category)) }
    }

    private fun onLogMealClicked(category: SectionCategory) {
        tracking.trackLogMealClicked(category, LogbookCardState.empty)
        logbookDay?.let { day -> sendEvent(EmptyMealCardClicked(day.date, category)) }
    }

    private fun onActivityCardClicked() {
        tracking.trackLogbookCardClicked(SectionCategory.MOTION, LogbookCardState.logged)
        logbookDay?.let { day -> sendEvent(ActivityCardClicked(day.date)) }
    }

    private fun onEmptyActivityCardClicked() {
        tracking.trackLogbookCardClicked(SectionCategory.MOTION, LogbookCardState.empty)
        logbookDay?.let { day -> sendEvent(EmptyActivityCardClicked(day.date)) }
    }

    /**
     * Sends only the category; no day is part of this event.
     */
    private fun onScanClicked(category: SectionCategory, cardState: LogbookCardState) {
        tracking.trackLogbookCardScannerClicked(category, cardState)
        sendEvent(OnScanClicked(category))
    }

    /**
     * Example: a category whose toString is "LUNCH" becomes "Lunch", which gives the origin "Lunch
     * meal card".
     */
    private fun onLogQuickKcalClicked(category: SectionCategory, day: Date, cardState: LogbookCardState) {
        val formattedCategory = category.toString().toLowerCaseCurrentLocale().capitalizeCurrentLocale()
        tracking.trackLogbookCardQuickKcalClicked(category, cardState)
        sendEvent(
            LogQuickKcalRequested(
                category = category,
                day = day,
                redirect = Redirect.home,
                eventOrigin = EventOrigin.button("$formattedCategory meal card")
            )
        )
    }

    /**
     * Copies the category's food items from the loaded model, tagged with the selected day.
     * Nothing is sent before the first load.
     */
    private fun onCopyMealClicked(category: SectionCategory, cardState: LogbookCardState) {
        tracking.trackLogbookCardCopyMealClicked(category, cardState)
        logbookModel?.let {
            sendEvent(
                CopyMealRequested(
                    dayDate = selectedDay,
                    category = category,
                    items = it.logbookDay.meals.requireMeal(category).foodItems,
                    origin = EventOrigin.button("Copy @ Logbook card")
                )
            )
        }
    }

    /**
     * Marks the meal skipped in two ways: setSkipMealStatus queues a model update and a save, and
     * the list is patched right away. Only an Empty meal card whose id equals
     * getMealCardId(category) is replaced, by a Skipped card with the same id and padding; every
     * other card is kept. When the queued update publishes, updateView rebuilds the list from the
     * model.
     */
    private fun onSkipMealClicked(category: SectionCategory) {
        setSkipMealStatus(true, category)
        tracking.trackSkipMealClicked(category, LogbookCardState.empty)
        val newCards = scrollableListModel.map {
            when (it) {
                is LogbookUiElement.MealCard -> {
                    when (it.model) {
                        is MealCardModel.Empty -> {
                            val model = it.model
                            if (it.id == logbookRepository.getMealCardId(category)) {
                                LogbookUiElement.MealCard(
                                    id = it.id,
                                    padding = it.padding,
                                    model = MealCardModel.Skipped(
                                        meal = model.meal,
                                        mealName = model.mealName,
                                        kcalText = logbookRepository.getSkippedCardKcalText(model.meal.recommendedKcal),
                                        onCardClicked = { onEmptyMealCardClicked(category) },
                                        onScanClicked = { onScanClicked(category, LogbookCardState.skipped) },
                                        onQuickLogClicked = {
                                            onLogQuickKcalClicked(
                                                category,
                                                selectedDay,
                                                LogbookCardState.skipped
                                            )
                                        },
                                        onUndoClicked = { onUndoSkipMealClicked(category) },
                                        onMenuExpandToggled = { hasSkipFeatureEnabled ->
                                            trackDropdownMenuClick(
                                                category,
                                                LogbookCardState.skipped,
                                                hasSkipFeatureEnabled
                                            )
                                        }
                                    )
                                )
                            } else {
                                it
                            }
                        }
                        else -> it
                    }
                }
                else -> it
            }
        }
        scrollableListModel = newCards
    }

    /**
     * The reverse of onSkipMealClicked. A matching Skipped card becomes an Empty card with the
     * recommended kcal text and illustration, and the model update and save follow through
     * setSkipMealStatus.
     */
    private fun onUndoSkipMealClicked(category: SectionCategory) {
        setSkipMealStatus(false, category)
        tracking.trackUndoSkipMealClicked(category, LogbookCardState.skipped)
        val itemsNew = scrollableListModel.map { before ->
            when (before) {
                is LogbookUiElement.MealCard -> {
                    when (before.model) {
                        is MealCardModel.Skipped -> {
                            val mealModel = before.model
                            if (before.id == logbookRepository.getMealCardId(category)) {
                                LogbookUiElement.MealCard(
                                    id = before.id,
                                    padding = before.padding,
                                    model = MealCardModel.Empty(
                                        meal = mealModel.meal,
                                        mealName = mealModel.mealName,
                                        kcalText = logbookRepository.getMealRecommendedKcalText(mealModel.meal.recommendedKcal),
                                        illustrationResId = logbookRepository.getMealIllustrationResId(category),
                                        onCardClicked = { onEmptyMealCardClicked(category) },
                                        onLogMealClicked = { onLogMealClicked(category) },
                                        onScanClicked = { onScanClicked(category, LogbookCardState.empty) },
                                        onQuickLogClicked = {
                                            onLogQuickKcalClicked(
                                                category,
                                                selectedDay,
                                                LogbookCardState.empty
                                            )
                                        },
                                        onSkipMealClicked = { onSkipMealClicked(category) },
                                        onMenuExpandToggled = { hasSkipFeatureEnabled ->
                                            trackDropdownMenuClick(
                                                category,
                                                LogbookCardState.empty,
                                                hasSkipFeatureEnabled
                                            )
                                        }
                                    )
                                )
                            } else {
                                before
                            }
                        }
                        else -> before
                    }
                }
                else -> before
            }
        }
        scrollableListModel = itemsNew
    }

    /**
     * Sends the skipped flag of every meal in the loaded day, with only this category changed. The
     * map is built from logbookDay when the coroutine runs, and logbookDay then keeps it.
     */
    private fun setSkipMealStatus(skipStatus: Boolean, category: SectionCategory) {
        // Example: breakfast false and lunch true; skipping dinner sends {breakfast=false,
        // lunch=true, dinner=true}. The model is published before the save starts. getValue cannot
        // miss, because the map keys come from the same meal list.
        viewModelScope.launch(Dispatchers.Main) {
            val day = logbookDay
            // Before the first load logbookDay is null, and nothing is changed or saved.
            if (day != null) {
                val oldStatus = day.meals.allMeals.associate {
                    it.category to it.skipped
                }.toMutableMap()
                val newStatus = oldStatus.mapValues {
                    if (it.key == category) skipStatus else it.value
                }
                val meals = day.meals.copy(allMeals = day.meals.allMeals.map { it.copy(skipped = newStatus.getValue(it.category)) })
                logbookModel?.let { updateLogbook(it.copy(logbookDay = day.copy(meals = meals))) }
                withContext(Dispatchers.IO) {
                    logbookRepository.setMealsSkippedStatus(day.date, newStatus)
                }
            }
        }
    }

    private fun onWeightReminderClicked() {
        tracking.trackLogbookWeightReminderClicked()
        sendEvent(WeightReminderClicked)
    }

    private fun onWaistReminderClicked() {
        tracking.trackLogbookWaistReminderClicked()
        sendEvent(WaistReminderClicked)
    }

    /**
     * Opens the text editor for the day's note, with UPDATE when the note has text and INSERT when
     * it is blank. The title formats the date as abbreviated weekday, day of month and abbreviated
     * month.
     */
    private fun onNoteClicked(activeDay: Day) {
        val action = if (activeDay.note.isNotBlank()) CrudAction.UPDATE else CrudAction.INSERT
        val note = Note(activeDay.date, activeDay.note)
        val model = TextEditorInputModel(
            note,
            activeDay.date.format("EEE d MMM"),
            note.text,
            res.getString(R.string.label_daily_note_section_header),
            false,
            action = action,
            requestCode = RequestCodes.DAILY_NOTE_EDITOR
        )
        val origin = EventOrigin.button("Add daily note at logbook")
        sendEvent(DailyNoteEditorRequested(textEditorInputModel = model, origin = origin))
    }

    /**
     * Toggles done-logging for the selected day. The model is first updated without touching the
     * calendar bar; setDayDone then returns pending gratifications, and only after that is the
     * model published. With no reward, the calendar bar is updated now. With a reward, that update
     * waits for the popup and the next refresh is skipped. On failure, the handler republishes the
     * starting model with the opposite flag.
     */
    private fun onDoneLoggingChanged(newDone: Boolean) {
        logbookModel?.let { current ->
            viewModelScope.launch(
                Dispatchers.Main +
                    CoroutineExceptionHandler { _, exception ->
                        Timber.e(exception, "Error while changing day done status to :$newDone")
                        // Reverts from the model captured when the toggle began, not from any
                        // model published later.
                        updateLogbook(updateDoneLogging(current, !newDone))
                    }
            ) {
                // updateCalendarBar false leaves the calendar bar entry as it was until the
                // outcome is known.
                var model = updateDoneLogging(current, newDone, false)
                
                val gratificationsPending = withContext(Dispatchers.IO) {
                    logbookRepository.setDayDone(selectedDay, newDone)
                }
                // Meal categories with no meal, or with an empty one, are sent with the toggle
                // event, judged from the model before the toggle.
                val emptyCategories = CategoriesLocal.mealCategories().filter {
                    current.logbookDay.meals.findMeal(it)?.isEmpty() ?: true
                }
                tracking.trackDoneLoggingToggled(newDone, emptyCategories)
                when (val reward = gratificationsPending.mostImportantGratification) {
                    null -> {
                        val feature = TutorialHint.TutorialHintFeature.DONE_LOGGING_STAR
                        when {
                            // The done-star hint is attached only when the new status is
                            // DONE_IN_THE_RECOMMENDED and the hint is still due.
                            model.calendarBarDayStatus == CalendarBarDayStatus.DONE_IN_THE_RECOMMENDED &&
                                res.shouldShowTutorialHint(feature) -> {
                                val hint = res.makeTutorialHintModel(feature)
                                model = model.updateCalendarBarDayHint(selectedDay, hint)
                            }
                        }
                        
                        // A second pass over the same model, this time also updating the calendar
                        // bar entry.
                        model = updateDoneLogging(model, newDone)
                    }
                    else -> {
                        // Hold the calendar bar update until the popup is dismissed.
                        skipNextRefresh = true
                        // refreshData consumes skipNextRefresh, and onGratificationPopupDismissed
                        // consumes pendingCalendarBarRefresh.
                        pendingCalendarBarRefresh = true
                        sendEvent(OnGratificationReceived(reward))
                    }
                }
                // In the reward case, the published model has doneLogging changed but the calendar
                // bar entry unchanged.
                updateLogbook(model)
            }
        }
    }

    /**
     * The only writer of logbookModelMutableFlow. Each new value reaches the collector that calls
     * updateView.
     */
    private fun updateLogbook(model: LogbookModel) {
        logbookModelMutableFlow.value = StateValue.value(model)
    }

    /**
     * @param gratification The gratification popup that was dismissed by the user.
     */
    fun onGratificationPopupDismissed(gratification: Gratification) {
        // Applies a held calendar bar update as done. Then, for a calorie-target gratification, it
        // waits 2300 ms before showing the done-star hint. The flag is cleared only when a model
        // exists, so otherwise it stays pending.
        viewModelScope.launch(Dispatchers.Main) {
            if (pendingCalendarBarRefresh) {
                val model: LogbookModel? = logbookModel
                if (model != null) {
                    pendingCalendarBarRefresh = false
                    val updatedModel = updateDoneLogging(model, true)
                    updateLogbook(updatedModel)
                }
            }
            if (gratification.gratificationType == Gratification.Type.FOOD_LOGGED_MATCHING_KCAL_INTAKE) {
                delay(2300)
                onHitCalorieTargetGratificationDismissed()
            }
        }
    }

    /**
     * Marks the selected day as done within the recommended intake on the calendar bar and
     * attaches the done-star hint, but only while that hint is still due.
     */
    private fun onHitCalorieTargetGratificationDismissed() {
        val feature = TutorialHint.TutorialHintFeature.DONE_LOGGING_STAR
        if (res.shouldShowTutorialHint(feature)) {
            logbookModel?.let {
                val selectedDay = selectedDay
                val status = CalendarBarDayStatus.DONE_IN_THE_RECOMMENDED
                val hint = res.makeTutorialHintModel(feature)
                val updated = it.updateCalendarBarDayHint(selectedDay, hint)
                    .updateCalendarBarDayStatus(selectedDay, status)
                updateLogbook(updated)
            }
        }
    }

    /**
     * Returns a copy with doneLogging set and the day status recomputed. With updateCalendarBar,
     * the calendar entry keyed by the day's API path date gets the same status, with
     * animateDoneLogging equal to newDone. A day missing from the map is not added.
     */
    private fun updateDoneLogging(
        model: LogbookModel,
        newDone: Boolean,
        updateCalendarBar: Boolean = true
    ): LogbookModel {
        val newDay = model.logbookDay.copy(doneLogging = newDone)
        val date = newDay.date.toApiPathDate()
        val status = getDayLoggingStatus(newDay)

        var updatedModel = model.copy(logbookDay = newDay, calendarBarDayStatus = status)

        if (updateCalendarBar) {
            val calModel = model.calendarBarModel.toMutableMap()
            calModel[date]?.let {
                calModel[date] = it.copy(status = status, animateDoneLogging = newDone)
            }
            updatedModel = updatedModel.copy(calendarBarModel = calModel)
        }

        return updatedModel
    }

    /**
     * Passes the date, whether intake is within the recommended limit, the done flag, and whether
     * the day has any meals.
     */
    private fun getDayLoggingStatus(newDay: Day): CalendarBarDayStatus =
        logbookRepository.getCalendarBarDayStatus(
            newDay.date,
            newDay.isIntakeInRecommendedLimit(),
            newDay.doneLogging,
            !newDay.meals.isEmpty()
        )

    private fun onGoogleFitConnectClicked() {
        tracking.trackConnectGoogleFitClicked(EventOrigin.content("Health kit widget @ Logbook"))
        sendEvent(ConnectGoogleFitFromLogbookActivitiesRequested)
    }

    /**
     * Public counterpart used by the carousel; it differs only in the tracked origin and the event
     * sent.
     */
    fun onConnectGoogleFitFromCarouselClicked() {
        tracking.trackConnectGoogleFitClicked(EventOrigin.content("Logbook carousel"))
        sendEvent(ConnectGoogleFitFromLogbookCarouselRequested)
    }

    /**
     * The dismissal is stored through googleFit. buildActivitySection checks
     * isLogbookInfoDismissed again on every later rebuild.
     */
    private fun onGoogleFitWidgetDismissClicked() {
        tracking.trackDismissGoogleFitLogbookWidgetClicked(EventOrigin.content("Health kit widget @ Logbook"))
        // Save that the user has dismissed the widget.
        googleFit.setLogbookInfoDismissed()
        // Remove the widget for this refresh.
        scrollableListModel = scrollableListModel.filter { it !is LogbookUiElement.GoogleFitCard }
    }

    private fun onGoogleFitWidgetLearnMoreClicked() {
        tracking.trackLearnMoreAboutGoogleFitLogbookWidgetClicked(EventOrigin.content("Health kit widget @ Logbook"))
        sendEvent(
            DisplayWarningMessage(
                title = res.getString(R.string.label_about_google_fit_title),
                message = res.getString(R.string.label_about_google_fit_message),
                positiveActionTitle = res.getString(R.string.action_done)
            )
        )
    }

    val openProfilePageClickListener = View.OnClickListener {
        // Only open the profile once the logbook data is loaded.
        if (logbookModel != null) {
            sendEvent(UserProfileRequested)
        }
    }

    /**
     * If connected to Google Fit: syncs the day, shows any received gratification and reloads the logbook.
     */
    private fun syncGoogleFitIfConnected(day: Date) {
        // Only one sync job is kept: a newer call cancels the older job before launching its own.
        val activeJob = googleFitSyncJob
        if (activeJob != null && activeJob.isActive) {
            activeJob.cancel()
        }
        googleFitSyncJob = viewModelScope.launch(
            Dispatchers.Main + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        ) {
            // The connection is checked inside the coroutine, so a disconnected state ends the job
            // before any IO work.
            if (!googleFit.isConnectedToGoogleFit()) return@launch

            val result = withContext(Dispatchers.IO) {
                googleFit.syncGoogleFitForDay(day)
            }
            // Only the most important gratification from the sync is shown.
            result.gratifications.mostImportantGratification?.let {
                sendEvent(OnGratificationReceived(it))
            }

            // The day is loaded again after the sync and published, which rebuilds the list.
            withContext(Dispatchers.IO) {
                logbookRepository.loadData(day)
            }.let(::updateLogbook)
        }
    }

    /**
     * Saves the note and publishes a copy of the loaded model with the new text, cancelling any
     * running load first. DELETE stores an empty text, INSERT and UPDATE store the edited text,
     * and any other action stores the note as passed in. On failure, the handler republishes the
     * model captured at the start. Nothing happens before the first load.
     */
    fun saveNote(note: Note, updatedText: String, crudAction: CrudAction) {
        val previousModel = logbookModel ?: return
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { updateLogbook(previousModel) }) {
            dataJob?.cancel()
            val updatedNote = when (crudAction) {
                CrudAction.INSERT, CrudAction.UPDATE -> {
                    note.copy(text = updatedText)
                }
                CrudAction.DELETE -> note.copy(text = "")
                else -> note
            }
            withContext(Dispatchers.IO) {
                logbookRepository.saveNote(updatedNote)
            }
            val updatedDay = previousModel.logbookDay.copy(note = updatedNote.text)
            val updatedModel = previousModel.copy(logbookDay = updatedDay)
            updateLogbook(updatedModel)
            // Only non-empty saves are tracked, so a delete is never tracked.
            if (updatedNote.text != "") {
                tracking.trackDailyNoteSaved(EventOrigin.button("Add daily note at logbook"))
            }
        }
    }

    /**
     * After recording, the whole day is reloaded through loadDay, which replaces the model
     * published in recordMood.
     */
    private val onMoodClicked: (SmileyRating) -> Unit = { mood: SmileyRating ->
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            recordMood(mood)
            loadDay(selectedDayFlow.value)
        }
    }

    /**
     * Clears the dismissed-forever status, then stores the mood on IO and receives the new weekly
     * graph. It then publishes the day with the new rating and graph. The !! calls need a loaded
     * model, and the handler in onMoodClicked logs any failure.
     */
    private suspend fun recordMood(mood: SmileyRating) {
        logbookRepository.clearMoodDismissedForeverStatus()

        val graph = withContext(Dispatchers.IO) {
            updateMoodGraph(mood)
        }

        tracking.trackMoodLogged(mood)

        logbookDay!!
            .copy(rating = mood.rating).let { day ->
                logbookModel!!.copy(logbookDay = day, moodGraphModel = graph)
            }.also { model ->
                updateLogbook(model)
            }
    }

    /**
     * Change the mood tracking for the selected day.
     */
    private suspend fun updateMoodGraph(mood: SmileyRating): WeeklyMoodGraphModel {
        return logbookRepository.updateMood(day = selectedDay, mood = mood)
    }

    /**
     * The copy with promoteMoodWidget false goes only to updateView. logbookModelFlow keeps its
     * value, so the next emission rebuilds from the stored model.
     */
    private fun onDismissMoodWidgetClicked() {
        logbookRepository.setMoodWidgetDismissedForDay(selectedDay)
        tracking.trackDismissMoodCardClicked()
        logbookModel?.let {
            updateView(it.copy(promoteMoodWidget = false))
        }
    }

    /**
     * Hides the card through the repository, then rebuilds the list from the current model so the
     * challenge checks in updateView run again.
     */
    private fun onCloseChallengeCardClicked(challengeName: ChallengeName, isSmall: Boolean) {
        if (isSmall) {
            logbookRepository.hideActiveChallengeCard(challengeName)
        } else {
            logbookRepository.hideInactiveChallengeCard(challengeName)
        }
        logbookModel?.let {
            updateView(it)
        }
    }

    /**
     * Maps a carousel page index to an analytics name: 0 is calories, 1 is steps or connect
     * depending on the Google Fit state at swipe time, and 2 and 3 are the nutrition pages. Any
     * other index throws IndexOutOfBoundsException.
     */
    fun trackTopCarouselPageSelected(page: Int) {
        val positionName = when (page) {
            0 -> "calories"
            1 -> {
                if (googleFit.isConnectedToGoogleFit()) {
                    "steps"
                } else "connect"
            }
            2 -> "nutrition energy percent"
            3 -> "nutrition mass"
            else -> throw IndexOutOfBoundsException("Logbook carousel only supports 2 pages")
        }
        tracking.trackSwipeToCarouselPage(positionName)
    }

    /**
     * The same once-per-instance guard as the other challenge view events.
     */
    private fun trackGetStartedChallengeCardViewContent(
        challenge: UserChallenge,
        newUserInGetStartedChallengeContext: Boolean
    ) {
        if (!getStartedChallengeCardViewContentTracked) {
            tracking.trackActiveChallengeLogbookCardViewContent(
                challenge,
                ChallengeName.GET_STARTED_CHALLENGE,
                newUserInGetStartedChallengeContext
            )
            getStartedChallengeCardViewContentTracked = true
        }
    }

    // Also puts the movement model into its loading state.
    override fun showProgress() {
        super.showProgress()
        movementModelFlow.value = MovementModel.loading(googleFit.isConnectedToGoogleFit())
    }

    // region scan

    fun onCodeScanned(codeRawValue: String, meal: SectionCategory) {
        // Looks up the code on IO. On success the scan is tracked as found and the foodstuff is
        // logged to the given meal for the selected day; failures go to parseCodeExceptionHandler.
        viewModelScope.launch(Dispatchers.Main + parseCodeExceptionHandler(codeRawValue, meal)) {
            val foodstuff = withContext(Dispatchers.IO) {
                searchRepository.getFoodStuffWithCode(codeRawValue)
            }
            tracking.trackBarcodeScanned(codeRawValue, true)
            logFoodstuff(foodstuff.id, meal, codeRawValue)
        }
    }

    /**
     * A NOT_FOUND status asks the user to connect the code to a foodstuff, tracks the scan as not
     * found and restores the content. Any other error shows the error state.
     */
    private fun parseCodeExceptionHandler(codeRawValue: String, meal: SectionCategory) =
        localizedExceptionHandler {
            if (it.statusCode == Exceptions.NOT_FOUND) {
                sendEvent(ConnectCodeToFoodstuffRequested(codeRawValue = codeRawValue, mealToLogTo = meal))
                tracking.trackBarcodeScanned(codeRawValue, false)
                showContent()
            } else {
                onScanningError(it)
            }
        }

    /**
     * Sends an INSERT request for the selected day, with the origin text built from the category
     * as in onLogQuickKcalClicked.
     */
    private fun logFoodstuff(foodstuffId: Long, meal: SectionCategory, scannedCode: String? = null) {
        val formattedCategory = meal.toString().toLowerCaseCurrentLocale().capitalizeCurrentLocale()
        sendEvent(
            LogFoodstuffRequestedWithFoodstuffId(
                foodstuffId = foodstuffId,
                category = meal,
                crudAction = CrudAction.INSERT,
                day = selectedDay,
                scannedCode = scannedCode,
                eventOrigin = EventOrigin.button("$formattedCategory meal card")
            )
        )
    }

    /**
     * Converts any exception to a LocalizedException and logs it before showing it.
     */
    fun onScanningError(error: Exception) {
        val localizedException = exceptions.getLocalizedException(error)
        Timber.e(localizedException)
        onScanningError(localizedException)
    }

    private fun onScanningError(localizedException: LocalizedException) {
        // The retry action returns to the last content shown.
        showError(localizedException, onActionClicked = { showContent(latestContentId) })
    }

    override fun showError(
        exception: LocalizedException,
        showGraphic: Boolean,
        defaultActionTitle: String,
        onActionClicked: () -> Unit
    ) {
        // Forces showGraphic to false for every error this view model shows.
        super.showError(exception, false, defaultActionTitle, onActionClicked)
    }

    fun onConnectCodeToFoodstuffClicked(codeRawValue: String, meal: SectionCategory) {
        sendEvent(LogbookFoodstuffSearchForCodeConnectionRequested(codeRawValue, meal))
    }

    /**
     * Logs the foodstuff picked in the code connection search, keeping the scanned code.
     */
    fun onFoodstuffReturnedFromCodeConnectionSearch(foodstuff: Foodstuff, meal: SectionCategory, scannedCode: String?) {
        logFoodstuff(foodstuff.id, meal, scannedCode)
    }
    // endregion scan

    fun trackDropdownMenuClick(meal: SectionCategory, cardState: LogbookCardState, isExpanded: Boolean) {
        tracking.trackLogbookCardDropdownMenuClicked(meal, cardState, isExpanded)
    }

    /**
     * True while the mood card is off screen. It starts true so the first appearance is tracked.
     */
    private var trackMoodWidgetViewContent = true

    /**
     * Tracks the mood card once each time it comes into view. Example: ["a", "mood-card"] tracks
     * and clears the flag; the same list again does nothing; ["a"] sets the flag again, so the
     * next appearance is tracked.
     */
    fun onVisibleCardsChanged(ids: List<String>) {
        if (trackMoodWidgetViewContent && ids.contains("mood-card")) {
            tracking.trackMoodWidgetCameToView(logbookModel?.promoteMoodWidget ?: false)
        }
        trackMoodWidgetViewContent = !ids.contains("mood-card")
    }
}
