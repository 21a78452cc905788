/*
 * Drives a screen that shows weight and waist graphs over selectable time spans, with month-style
 * calendar paging and optional lists of the latest entries. Three state flows carry the shared
 * state: the selected tab index, a marginal start date, and one displayed calendar switch per
 * section. setInitialData starts collectors that chain these flows, so a tab change re-points the
 * displayed switches and a new switch rebuilds that section's graph. loadData fills the histories,
 * user profile and section models, and must run after the collectors exist for date changes to
 * reach them. The arrow, toggle and register handlers change this state and let the collectors
 * redraw.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.collect
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackBodyMeasurementsDateRangeChange
import se.ixdazo.viktklubb.core.analytics.events.trackBodyMeasurementsScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackBodyMeasurementsTimeSpanTabSelected
import se.ixdazo.viktklubb.core.analytics.events.trackOnlyCurrentProgramToggled
import se.ixdazo.viktklubb.core.analytics.events.trackToggleExpandLatestRegisteredMeasurements
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.repository.getBodyMeasuresLoggingInsightsTimeSpanTabTitles
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.logging.waist.LogWaistRequested
import se.ixdazo.viktklubb.features.logging.weight.LogWeightRequested
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementLineGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.body.composables.WaistSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.body.composables.WeightSectionUIModel
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementType
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.OpenMeasurementsHistoryListRequested
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.WaistHistory
import se.ixdazo.viktklubb.model.WeightHistory

/**
 * Every section and graph model is built through the repository. Its Compose state properties are
 * read by the UI, and its flows feed the collectors that setInitialData launches.
 */
class BodyMeasurementsInsightsViewModel(
    internal val repository: BodyMeasurementsInsightsRepository,
) : ComposeViewModel() {

    /**
     * Stays null until loadData awaits the profile; warningWeightValue and
     * onShowOnlyCurrentProgramChanged read it.
     */
    private var userProfile: UserProfile? = null

    /**
     * Starts at tab 0. Writing a new index wakes the tab collector in setInitialData.
     */
    private val selectedTimeSpanTabTabMutableState = MutableStateFlow(0)
    internal val selectedTimeSpanTabTabState: StateFlow<Int> = selectedTimeSpanTabTabMutableState

    private val selectedTimeSpanTabIndex: Int
        get() = selectedTimeSpanTabTabMutableState.value

    /**
     * Starts at the current date and is replaced in loadData. Each distinct value rebuilds the
     * calendar switches and the visible latest lists.
     */
    private val marginalStartDateState = MutableStateFlow(Date())

    private val marginalStartDate: Date
        get() = marginalStartDateState.value

    private var allTimeWeightHistory: WeightHistory? = null
    /**
     * Built from the starting marginal date with the initial-month flag on. It is later replaced
     * wholesale by updateCalendarSwitches and updateLifetimeCalendarSwitch, and entry by entry by
     * updateWeightCalendarSwitch.
     */
    private var weightSectionCalendarSwitchesModels: List<CalendarPageSwitchUIModel> =
        repository.makeCalendarSwitches(marginalStartDate, true)

    // use this to display dome specific info when moving around months
    private val displayedWeightCalendarPageSwitchModelState = MutableStateFlow(weightSectionCalendarSwitchesModels.first())

    /**
     * Set by the first left-arrow press on the weight section. After that, rebuilds pass false to
     * makeCalendarSwitches.
     */
    private var initialMonthWeightViewDismissed = false

    /**
     * Read by loadData to choose between the plan start date and the first weight day.
     */
    var onlyCurrentProgramOn by mutableStateOf(false)
        private set

    /**
     * Stays empty until loadData finishes. While it is empty, the switch collector and the
     * latest-list handlers do nothing.
     */
    internal var weightSectionModelState by mutableStateOf<StateValue<WeightSectionUIModel>>(
        StateValue.empty(),
    )
        private set

    /**
     * Waist counterparts of the weight fields above, used the same way but changed only by waist
     * handlers.
     */
    private var allTimeWaistHistory: WaistHistory? = null
    private var waistSectionCalendarSwitchesModels: List<CalendarPageSwitchUIModel> =
        repository.makeCalendarSwitches(marginalStartDate, true)

    // use this to display dome specific info when moving around months
    private val displayedWaistCalendarPageSwitchModelState = MutableStateFlow(waistSectionCalendarSwitchesModels.first())

    private var initialMonthWaistViewDismissed = false

    /**
     * Stays empty after loading when there are no waist entries.
     */
    internal var waistSectionModelState by mutableStateOf<StateValue<WaistSectionUIModel>>(
        StateValue.empty(),
    )
        private set

    /**
     * Tab titles come from resources once, when the object is built.
     */
    var timeSpanTabsTitles by mutableStateOf<List<String>>(res.getBodyMeasuresLoggingInsightsTimeSpanTabTitles())
        private set

    /**
     * Becomes true at the end of a loadData run. The section builders use it to decide their
     * boolean argument.
     */
    var initialDataLoaded by mutableStateOf(false)
        private set

    /**
     * Turns the stored index into a time span through withTabIndex, so each read follows the
     * latest tab.
     */
    private val selectedTimeSpanTab: BodyMeasurementGraphSelectableTimeSpan
        get() = BodyMeasurementGraphSelectableTimeSpan.withTabIndex(selectedTimeSpanTabIndex)

    /**
     * Non-null only when the profile has a weight plan with isKeepWeight set. Otherwise the weight
     * graph gets no warning line.
     */
    internal val warningWeightValue: Float?
        get() = userProfile?.weightPlan?.takeIf { it.isKeepWeight }?.warningWeight

    /**
     * Each call launches four more collectors, so callers should invoke it once per screen.
     * Failures in three of them go to defaultApiExceptionHandler, which is handed loadData as its
     * lambda.
     */
    fun setInitialData(origin: EventOrigin) {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            // A StateFlow replays its current value, so this also runs once at start. Re-pointing
            // the displayed switches then wakes the two graph collectors below.
            selectedTimeSpanTabTabState.collectLatest {
                displayedWeightCalendarPageSwitchModelState.value = getWeightCalendarSwitch(selectedTimeSpanTab)
                displayedWaistCalendarPageSwitchModelState.value = getWaistCalendarSwitch(selectedTimeSpanTab)
            }
        }
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            // Runs only when a weight section exists. It copies in the current tab and switch, and
            // keeps the latest list open if it was open. collectLatest cancels an unfinished
            // reload when a newer switch arrives.
            displayedWeightCalendarPageSwitchModelState.collectLatest { switch ->
                weightSectionModelState.valueOrNull?.let { section ->
                    weightSectionModelState = reloadWeightGraph(
                        selectedTimeSpanTab,
                        section.copy(selectedTimeSpanTab = selectedTimeSpanTab, calendarPageSwitchModel = switch),
                        section.visibleLatestMeasurements.isNotEmpty(),
                    ).toStateValue()
                }
            }
        }
        // Same as the weight collector, for the waist section.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            displayedWaistCalendarPageSwitchModelState.collectLatest { switch ->
                waistSectionModelState.valueOrNull?.let { section ->
                    waistSectionModelState = reloadWaistGraph(
                        selectedTimeSpanTab,
                        section.copy(selectedTimeSpanTab = selectedTimeSpanTab, calendarPageSwitchModel = switch),
                        section.visibleLatestMeasurements.isNotEmpty(),
                    ).toStateValue()
                }
            }
        }
        // Rebuild the calendar switches and latest measurements whenever the marginal start date changes
        viewModelScope.launch(Dispatchers.Main) {
            // StateFlow already drops equal values; distinctUntilChanged repeats that check on the
            // Rx side. The switches are rebuilt before the latest lists, so those lists use the
            // new date.
            marginalStartDateState.asFlowable()
                .distinctUntilChanged()
                .collect { marginalDate ->
                    updateCalendarSwitches(marginalDate)
                    // Passes the new date explicitly, because the parameter hides the property of
                    // the same name inside these methods.
                    updateLatestWeights(marginalDate)
                    updateLatestWaist(marginalDate)
                }
        }
        // Tracking runs before the load is launched, so the screen view is logged even if loading
        // fails.
        trackScreenView(origin)
        loadData()
    }

    /**
     * Asks the repository for a graph over the given span's switch range, against the full weight
     * history and the marginal date. It returns a copy of the section with only its graph
     * replaced. A null history is passed through as null.
     */
    private suspend fun reloadWeightGraph(
        timeSpan: BodyMeasurementGraphSelectableTimeSpan,
        updatingDataWeightSectionModel: WeightSectionUIModel,
        showLatestWeights: Boolean,
    ): WeightSectionUIModel {
        val updatedWeights = repository
            .getGraphModel(
                measurementType = BodyMeasurementType.WEIGHT,
                entireHistory = allTimeWeightHistory?.weights,
                marginalStartDate = marginalStartDate,
                startDate = getWeightCalendarSwitch(timeSpan).startDate,
                endDate = getWeightCalendarSwitch(timeSpan).endDate,
                timeSpan = timeSpan,
                showLatestMeasurement = showLatestWeights,
                warningWeight = warningWeightValue,
            )
        return updatingDataWeightSectionModel.updateGraphModel(model = updatedWeights)
    }

    /**
     * Mirrors reloadWeightGraph for waist entries. The waist graph never gets a warning value.
     */
    private suspend fun reloadWaistGraph(
        timeSpan: BodyMeasurementGraphSelectableTimeSpan,
        updatingDataWaistSectionModel: WaistSectionUIModel,
        showLatestWaists: Boolean,
    ): WaistSectionUIModel {
        val updatedWaists = repository
            .getGraphModel(
                measurementType = BodyMeasurementType.WAIST,
                entireHistory = allTimeWaistHistory?.waists,
                marginalStartDate = marginalStartDate,
                startDate = getWaistCalendarSwitch(timeSpan).startDate,
                endDate = getWaistCalendarSwitch(timeSpan).endDate,
                timeSpan = timeSpan,
                showLatestMeasurement = showLatestWaists,
                warningWeight = null,
            )
        return updatingDataWaistSectionModel.updateGraphModel(model = updatedWaists)
    }

    /**
     * first throws NoSuchElementException when no switch has this span as its id. Every rebuilt
     * list must therefore contain all five spans.
     */
    private fun getWeightCalendarSwitch(timeSpan: BodyMeasurementGraphSelectableTimeSpan) =
        weightSectionCalendarSwitchesModels.first { it.id == timeSpan }

    private fun getWaistCalendarSwitch(timeSpan: BodyMeasurementGraphSelectableTimeSpan) =
        waistSectionCalendarSwitchesModels.first { it.id == timeSpan }

    /**
     * Swaps the graph inside the current section. If there is no section, the state stays empty.
     */
    private fun updateWeightGraph(updatedModel: BodyMeasurementLineGraphUIModel) {
        weightSectionModelState = weightSectionModelState.valueOrNull?.let {
            val updatedWeightSection = it.updateGraphModel(updatedModel)
            updatedWeightSection.toStateValue()
        } ?: StateValue.empty()
    }

    private fun updateWaistGraph(updatedModel: BodyMeasurementLineGraphUIModel) {
        waistSectionModelState = waistSectionModelState.valueOrNull?.let {
            val updatedWaistSection = it.updateGraphModel(updatedModel)
            updatedWaistSection.toStateValue()
        } ?: StateValue.empty()
    }

    /**
     * Passing the negated dismissed flag keeps the initial-month view only until the user pages
     * left. Re-setting the displayed switches then triggers the graph reload collectors.
     */
    private fun updateCalendarSwitches(marginalDate: Date) {
        weightSectionCalendarSwitchesModels =
            repository.makeCalendarSwitches(marginalDate, !initialMonthWeightViewDismissed)
        displayedWeightCalendarPageSwitchModelState.value =
            getWeightCalendarSwitch(selectedTimeSpanTab)
        waistSectionCalendarSwitchesModels =
            repository.makeCalendarSwitches(marginalDate, !initialMonthWaistViewDismissed)
        displayedWaistCalendarPageSwitchModelState.value =
            getWaistCalendarSwitch(selectedTimeSpanTab)
    }

    /**
     * The three fetches run in parallel on IO and are awaited in order. The weight history must
     * hold at least one entry, because first() throws on an empty list.
     */
    private fun loadData() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            // Progress stays up until showContent at the end. A failure leaves it to the exception
            // handler.
            showProgress()
            val asyncHistory = async(Dispatchers.IO) { loadAllTimeWeightHistory() }
            val asyncWaistHistory = async(Dispatchers.IO) { loadAllTimeWaistHistory() }
            val asyncUserProfile = async(Dispatchers.IO) { loadUserProfile() }
            // On the first run userProfile is still null at this point, because it is awaited
            // later. The date then comes from the first weight entry.
            allTimeWeightHistory = asyncHistory.await()
            // The day of the first weight entry, or the plan start while only the current program
            // is shown, becomes the marginal start date. Assigning it also
            // triggers the switch rebuild in setInitialData.
            marginalStartDateState.value =
                userProfile?.takeIf { onlyCurrentProgramOn }?.weightPlan?.startDate
                    ?: allTimeWeightHistory!!.weights.first().day
            // The lifetime weight switch is anchored to the first weight day, whatever the
            // marginal date is.
            weightSectionCalendarSwitchesModels =
                repository.updateLifetimeCalendarSwitch(
                    allTimeWeightHistory!!.weights.first().day,
                    weightSectionCalendarSwitchesModels,
                )
            allTimeWaistHistory = asyncWaistHistory.await()
            // Without waist entries, the waist lifetime switch falls back to the first weight day.
            waistSectionCalendarSwitchesModels =
                repository.updateLifetimeCalendarSwitch(
                    allTimeWaistHistory!!.waists.firstOrNull()?.day ?: allTimeWeightHistory!!.weights.first().day,
                    waistSectionCalendarSwitchesModels,
                )
            // The profile must be assigned before the next line reads warningWeightValue.
            userProfile = asyncUserProfile.await()

            // The value is captured on the main thread so the Default-dispatcher block does not
            // read userProfile.
            val warningWeight = warningWeightValue
            val asyncWeightUIModel = async(Dispatchers.Default) {
                getWeightSectionUIModel(allTimeWeightHistory!!, warningWeight)
            }

            // With no waist measurement there is no waist graph to build, so the section stays empty.
            val asyncWaistUIModel = async(Dispatchers.Default) {
                allTimeWaistHistory!!.takeIf { it.waists.isNotEmpty() }?.let { getWaistSectionUIModel(it) }
            }

            // Both sections are published before initialDataLoaded flips. So a section built here
            // sees initialDataLoaded as false, and its boolean argument is always true.
            weightSectionModelState = asyncWeightUIModel.await().toStateValue()
            waistSectionModelState = asyncWaistUIModel.await()?.toStateValue() ?: StateValue.empty()
            initialDataLoaded = true
            showContent()
        }
    }

    /**
     * Refetches only the weight history and rebuilds that section. The marginal date, switches and
     * progress state are left as they are.
     */
    private fun updateWeightSection() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            val updatedWeightHistory = withContext(Dispatchers.IO) { loadAllTimeWeightHistory() }
            allTimeWeightHistory = updatedWeightHistory
            val asyncWeightUIModel = withContext(Dispatchers.Default) {
                getWeightSectionUIModel(updatedWeightHistory, warningWeightValue)
            }
            weightSectionModelState = asyncWeightUIModel.toStateValue()
        }
    }

    /**
     * Mirrors updateWeightSection for waist, and rebuilds the section even when the history holds
     * no entries.
     */
    private fun updateWaistSection() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            val updatedWaistHistory = withContext(Dispatchers.IO) { loadAllTimeWaistHistory() }
            allTimeWaistHistory = updatedWaistHistory
            val asyncWaistUIModel = withContext(Dispatchers.Default) {
                getWaistSectionUIModel(updatedWaistHistory)
            }
            waistSectionModelState = asyncWaistUIModel.toStateValue()
        }
    }

    /**
     * Hands the repository the switch for each of the five spans plus the selected one. The
     * boolean is true before the first load completes, or when the selected switch's right button
     * is disabled. For example, after loading with rightButtonEnabled true, it is false.
     */
    internal suspend fun getWeightSectionUIModel(
        weightHistory: WeightHistory,
        warningValue: Float?,
    ) = repository.getWeightSectionUIModel(
        weightHistory,
        marginalStartDate = marginalStartDate,
        getWeightCalendarSwitch(BodyMeasurementGraphSelectableTimeSpan.MONTH),
        getWeightCalendarSwitch(BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS),
        getWeightCalendarSwitch(BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS),
        getWeightCalendarSwitch(BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS),
        getWeightCalendarSwitch(BodyMeasurementGraphSelectableTimeSpan.LIFETIME),
        selectedTimeSpanTab,
        getWeightCalendarSwitch(selectedTimeSpanTab),
        !initialDataLoaded || !(getWeightCalendarSwitch(selectedTimeSpanTab).rightButtonEnabled),
        warningValue,
    )

    /**
     * Same argument order as getWeightSectionUIModel, without a warning value.
     */
    internal suspend fun getWaistSectionUIModel(waistHistory: WaistHistory) =
        repository.getWaistSectionUIModel(
            waistHistory,
            marginalStartDate = marginalStartDate,
            getWaistCalendarSwitch(BodyMeasurementGraphSelectableTimeSpan.MONTH),
            getWaistCalendarSwitch(BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS),
            getWaistCalendarSwitch(BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS),
            getWaistCalendarSwitch(BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS),
            getWaistCalendarSwitch(BodyMeasurementGraphSelectableTimeSpan.LIFETIME),
            selectedTimeSpanTab,
            getWaistCalendarSwitch(selectedTimeSpanTab),
            !initialDataLoaded || !(getWaistCalendarSwitch(selectedTimeSpanTab).rightButtonEnabled),
        )

    /**
     * Runs the full loadData again, with the progress display.
     */
    fun onHDC() {
        loadData()
    }

    /**
     * Closing is delegated to whoever handles the FinishActivity event.
     */
    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(FinishActivity())
    }

    fun onTimeSpanTabSelected(tab: Int) {
        // Setting the tab first makes the collector and the tracked span both use the new tab.
        selectedTimeSpanTabTabMutableState.value = tab
        tracking.trackBodyMeasurementsTimeSpanTabSelected(selectedTimeSpanTab)
    }

    /**
     * Replaces the entry with a matching id and keeps the list order. An unknown id leaves the
     * list unchanged. The displayed state is not touched; callers set it themselves.
     */
    fun updateWeightCalendarSwitch(model: CalendarPageSwitchUIModel) {
        weightSectionCalendarSwitchesModels = weightSectionCalendarSwitchesModels.map {
            if (it.id == model.id) {
                model
            } else {
                it
            }
        }
    }

    fun updateWaistCalendarSwitch(model: CalendarPageSwitchUIModel) {
        waistSectionCalendarSwitchesModels = waistSectionCalendarSwitchesModels.map {
            if (it.id == model.id) {
                model
            } else {
                it
            }
        }
    }

    /**
     * Tracked with true for a left move. The dismissed flag is set before any rebuild can read it.
     */
    fun onWeightsCalendarLeftArrowClicked() {
        tracking.trackBodyMeasurementsDateRangeChange(
            selectedTimeSpanTab,
            BodyMeasurementType.WEIGHT,
            true,
        )
        initialMonthWeightViewDismissed = true
        var updatedDate: Date
        val selectedCalender = getWeightCalendarSwitch(selectedTimeSpanTab)
        // Extras that are missing or of the wrong type read as false and null, which selects the
        // repository path.
        val isBeforeFirstEnabled =
            (selectedCalender.extras.getOrElse("last_30_days_calendar_switch_extra_key", { false }) as? Boolean) ?: false
        val dateToExtra = (selectedCalender.extras.getOrElse("calendar_switch_date_to_extra_key", { null }) as? Date)
        if (isBeforeFirstEnabled && dateToExtra != null) {
            // The new start is 30 days before the switch's date-to, moved to the start of its
            // month. For example, a date-to of 15 March gives 13 February, then 1 February.
            updatedDate = dateToExtra.minusDays(30).getMonthStart()
        } else {
            updatedDate = repository
                .updateDateFromOnLeftArrowClick(
                    selectedCalender.startDate,
                    selectedTimeSpanTab,
                )
        }

        // The new switch is bounded by the marginal date. It is stored in the list and published,
        // and publishing it reloads the weight graph.
        val updatedCalendarPageSwitch = repository.makeCalendarPageSwitchUIModel(
            selectedTimeSpanTab,
            updatedDate,
            marginalStartDate,
        )
        updateWeightCalendarSwitch(updatedCalendarPageSwitch)
        displayedWeightCalendarPageSwitchModelState.value = updatedCalendarPageSwitch
    }

    /**
     * Unlike the left arrow, this reads no extras and leaves the dismissed flag alone.
     */
    fun onWeightsCalendarRightArrowClicked() {
        tracking.trackBodyMeasurementsDateRangeChange(
            selectedTimeSpanTab,
            BodyMeasurementType.WEIGHT,
            false,
        )
        val selectedCalender = getWeightCalendarSwitch(selectedTimeSpanTab)
        val updatedDate: Date = repository
            .updateDateFromOnRightArrowClick(
                selectedCalender.startDate,
                selectedTimeSpanTab,
            )
        val updatedCalendarPageSwitch = repository.makeCalendarPageSwitchUIModel(
            selectedTimeSpanTab,
            updatedDate,
            marginalStartDate,
        )
        updateWeightCalendarSwitch(updatedCalendarPageSwitch)
        displayedWeightCalendarPageSwitchModelState.value = updatedCalendarPageSwitch
    }

    /**
     * Requires both a loaded history and a built section. Tracking runs only when the list is
     * actually opened.
     */
    fun showLatestWeights() {
        if (allTimeWeightHistory != null && weightSectionModelState.valueOrNull != null) {
            tracking.trackToggleExpandLatestRegisteredMeasurements(
                BodyMeasurementType.WEIGHT,
                true,
            )
            val currentWeightSectionUIModel = weightSectionModelState.valueOrNull!!
            val newUpdatedWeightSectionUIModel = repository.showLatestWeights(
                allTimeWeightHistory!!,
                currentWeightSectionUIModel,
                marginalStartDate,
            )
            weightSectionModelState = newUpdatedWeightSectionUIModel.toStateValue()
        }
    }

    /**
     * Called by the marginal-date collector. It refreshes the list against the new date only while
     * the list is visible, so a hidden list stays hidden.
     */
    fun updateLatestWeights(marginalStartDate: Date) {
        val visibleWeights: Boolean? =
            weightSectionModelState.valueOrNull?.visibleLatestMeasurements?.isNotEmpty()
        if (visibleWeights == true && allTimeWeightHistory != null) {
            weightSectionModelState = repository.showLatestWeights(
                allTimeWeightHistory!!,
                weightSectionModelState.valueOrNull!!,
                marginalStartDate,
            ).toStateValue()
        }
    }

    /**
     * Works without a loaded history, since hiding only changes the current section.
     */
    fun hideLatestWeights() {
        if (weightSectionModelState.valueOrNull != null) {
            tracking.trackToggleExpandLatestRegisteredMeasurements(
                BodyMeasurementType.WEIGHT,
                false,
            )
            val update = repository.hideLatestWeights(
                weightSectionModelState.valueOrNull!!,
            )
            weightSectionModelState = update.toStateValue()
        }
    }

    fun onShowAllWeightsClicked() {
        sendEvent(OpenMeasurementsHistoryListRequested(MeasurementType.WEIGHT))
    }

    /**
     * The flag is stored even without a profile, so the next loadData honours it. With a profile,
     * the new date wakes the date collector. Turning the option off uses the first weight day, or
     * five years before now when no history is loaded.
     */
    fun onShowOnlyCurrentProgramChanged(onlyCurrentProgram: Boolean) {
        tracking.trackOnlyCurrentProgramToggled(onlyCurrentProgram)
        onlyCurrentProgramOn = onlyCurrentProgram
        if (userProfile != null) {
            marginalStartDateState.value =
                if (onlyCurrentProgram) {
                    userProfile!!.weightPlan.startDate
                } else {
                    allTimeWeightHistory?.weights?.first()?.day ?: Date.now().minusYears(5)
                }
        }
    }

    fun onRegisterWeightClicked() {
        sendEvent(LogWeightRequested(EventOrigin.button(name = "Register weight @ Body measurements")))
    }

    /**
     * Called once a new weight is logged. It refreshes only the weight section.
     */
    fun onNewWeightRegistered() {
        updateWeightSection()
    }

    /**
     * Changes nothing when there is no section or no graph for the span. Only that span's
     * showExtra flag changes.
     */
    private fun updateShowWeightExtra(
        timeSpan: BodyMeasurementGraphSelectableTimeSpan,
        showExtra: Boolean,
    ) {
        weightSectionModelState.valueOrNull?.let {
            it.getGraphModel(timeSpan)
                ?.copy(showExtra = showExtra)
                ?.let { update ->
                    it.updateGraphModel(update)
                }?.also { updated ->
                    weightSectionModelState = updated.toStateValue()
                }
        }
    }

    /**
     * Selecting a point hides the extra content, and deselecting shows it again.
     */
    fun onWeightGraphValueSelected(timeSpan: BodyMeasurementGraphSelectableTimeSpan) {
        updateShowWeightExtra(timeSpan, false)
    }

    fun onWeightGraphValueDeselected(timeSpan: BodyMeasurementGraphSelectableTimeSpan) {
        updateShowWeightExtra(timeSpan, true)
    }

    /**
     * Waist counterpart of showLatestWeights, passing named arguments to showLatestWaist.
     */
    fun showLatestWaist() {
        if (allTimeWaistHistory != null && waistSectionModelState.valueOrNull != null) {
            tracking.trackToggleExpandLatestRegisteredMeasurements(
                BodyMeasurementType.WAIST,
                true,
            )
            val currentWaistSectionUIModel = waistSectionModelState.valueOrNull!!
            val newUpdatedWaistSectionUIModel = repository.showLatestWaist(
                history = allTimeWaistHistory!!,
                model = currentWaistSectionUIModel,
                marginalStartDate = marginalStartDate,
            )
            waistSectionModelState = newUpdatedWaistSectionUIModel.toStateValue()
        }
    }

    /**
     * Like updateLatestWeights: it uses the parameter, not the property, and acts only while the
     * waist list is visible.
     */
    fun updateLatestWaist(marginalStartDate: Date) {
        val visibleWaists: Boolean? =
            waistSectionModelState.valueOrNull?.visibleLatestMeasurements?.isNotEmpty()
        if (visibleWaists == true && allTimeWaistHistory != null) {
            waistSectionModelState = repository.showLatestWaist(
                history = allTimeWaistHistory!!,
                model = waistSectionModelState.valueOrNull!!,
                marginalStartDate = marginalStartDate,
            ).toStateValue()
        }
    }

    /**
     * Needs only a built waist section.
     */
    fun hideLatestWaist() {
        if (waistSectionModelState.valueOrNull != null) {
            tracking.trackToggleExpandLatestRegisteredMeasurements(
                BodyMeasurementType.WAIST,
                false,
            )
            val update = repository.hideLatestWaist(
                waistSectionModelState.valueOrNull!!,
            )
            waistSectionModelState = update.toStateValue()
        }
    }

    fun onShowAllWaistClicked() {
        sendEvent(OpenMeasurementsHistoryListRequested(MeasurementType.WAIST))
    }

    /**
     * Same paging as the weight left arrow, but it sets the waist dismissed flag and publishes to
     * the waist switch state.
     */
    fun onWaistCalendarLeftArrowClicked() {
        tracking.trackBodyMeasurementsDateRangeChange(
            selectedTimeSpanTab,
            BodyMeasurementType.WAIST,
            true,
        )
        initialMonthWaistViewDismissed = true
        var updatedDate: Date
        val selectedCalender = getWaistCalendarSwitch(selectedTimeSpanTab)
        val isBeforeFirstEnabled =
            (selectedCalender.extras.getOrElse("last_30_days_calendar_switch_extra_key", { false }) as? Boolean) ?: false
        val dateToExtra = (selectedCalender.extras.getOrElse("calendar_switch_date_to_extra_key", { null }) as? Date)
        if (isBeforeFirstEnabled && dateToExtra != null) {
            updatedDate = dateToExtra.minusDays(30).getMonthStart()
        } else {
            updatedDate = repository
                .updateDateFromOnLeftArrowClick(
                    selectedCalender.startDate,
                    selectedTimeSpanTab,
                )
        }

        val updatedCalendarPageSwitch = repository.makeCalendarPageSwitchUIModel(
            selectedTimeSpanTab,
            updatedDate,
            marginalStartDate,
        )
        updateWaistCalendarSwitch(updatedCalendarPageSwitch)
        displayedWaistCalendarPageSwitchModelState.value = updatedCalendarPageSwitch
    }

    /**
     * Waist counterpart of the weight right arrow.
     */
    fun onWaistCalendarRightArrowClicked() {
        tracking.trackBodyMeasurementsDateRangeChange(
            selectedTimeSpanTab,
            BodyMeasurementType.WAIST,
            false,
        )
        val selectedCalender = getWaistCalendarSwitch(selectedTimeSpanTab)
        val updatedDate: Date = repository
            .updateDateFromOnRightArrowClick(
                selectedCalender.startDate,
                selectedTimeSpanTab,
            )
        val updatedCalendarPageSwitch = repository.makeCalendarPageSwitchUIModel(
            selectedTimeSpanTab,
            updatedDate,
            marginalStartDate,
        )
        updateWaistCalendarSwitch(updatedCalendarPageSwitch)
        displayedWaistCalendarPageSwitchModelState.value = updatedCalendarPageSwitch
    }

    fun onRegisterWaistClicked() {
        sendEvent(LogWaistRequested(EventOrigin.button(name = "Register waist @ Body measurements")))
    }

    /**
     * Rebuilds only the waist section.
     */
    fun onNewWaistRegistered() {
        updateWaistSection()
    }

    /**
     * No-op when the waist section or its graph for the span is absent.
     */
    private fun updateShowWaistExtra(
        timeSpan: BodyMeasurementGraphSelectableTimeSpan,
        showExtra: Boolean,
    ) {
        waistSectionModelState.valueOrNull?.let {
            it.getGraphModel(timeSpan)
                ?.copy(showExtra = showExtra)
                ?.let { update ->
                    it.updateGraphModel(update)
                }?.also { updated ->
                    waistSectionModelState = updated.toStateValue()
                }
        }
    }

    fun onWaistGraphValueSelected(timeSpan: BodyMeasurementGraphSelectableTimeSpan) {
        updateShowWaistExtra(timeSpan, false)
    }

    fun onWaistGraphValueDeselected(timeSpan: BodyMeasurementGraphSelectableTimeSpan) {
        updateShowWaistExtra(timeSpan, true)
    }

    /**
     * Public so it can be called separately from setInitialData, which calls it once per screen
     * start.
     */
    fun trackScreenView(origin: EventOrigin) {
        tracking.trackBodyMeasurementsScreenView(origin)
    }
}
