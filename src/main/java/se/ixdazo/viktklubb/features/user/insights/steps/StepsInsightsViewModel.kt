/*
 * Runs a steps-and-distance insights screen: it loads the movement history from a marginal start
 * date, builds a bar-graph section model, and rebuilds the graph whenever the selected time-span
 * tab or the shown calendar page changes. Three state flows hold the tab index, the marginal start
 * date and the displayed calendar switch, and the collectors started in setupCollectors react to
 * each of them. Each time span has one calendar switch in graphsCalendarSwitchesModels, and every
 * graph reload reads its start date from there. Callers must go through setInitialData, which sets
 * startDate, starts the collectors and only then loads data.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlowable
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackStepsInsightsDateRangeChange
import se.ixdazo.viktklubb.core.analytics.events.trackStepsInsightsScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackStepsTimeSpanTabSelected
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.steps.composables.StepsAndDistanceBarGraphsSectionUIModel
import se.ixdazo.viktklubb.model.Date

class StepsInsightsViewModel(
    private val repository: StepsInsightsRepository
) : ComposeViewModel() {

    /**
     * Empty until loadData finishes, so tab and bar handlers do nothing before the first
     * successful load.
     */
    var stepsAndDistanceBarGraphSectionModelState by mutableStateOf<StateValue<StepsAndDistanceBarGraphsSectionUIModel>>(StateValue.empty())
        private set

    private val selectedTimeSpanTabTabMutableState = MutableStateFlow(0)

    internal val selectedTimeSpanTabTabState = selectedTimeSpanTabTabMutableState as StateFlow<Int>

    private val selectedTimeSpanTab
        get() = BarGraphSelectableTimeSpan.withTabIndex(selectedTimeSpanTabTabState.value)

    /**
     * Starts at the current date and is replaced by the repository value in loadData; each
     * distinct value rebuilds all calendar switches.
     */
    private val marginalStartDateState = MutableStateFlow(Date())

    private val marginalStartDate
        get() = marginalStartDateState.value

    /**
     * Guards the calendar collector, whose first emission arrives on subscription, before any
     * history or section model exists.
     */
    private var initialDataLoaded: Boolean = false

    /**
     * Reading this before loadData assigns it throws UninitializedPropertyAccessException, so
     * every reload must run after the first load.
     */
    private lateinit var allTimeStepsAndDistanceHistory: Map<Date, MovementModel>

    /**
     * Built at construction from the initial marginal date, then replaced wholesale on
     * marginal-date changes or one entry at a time by updateCalendarSwitch.
     */
    private var graphsCalendarSwitchesModels = repository.makeCalendarSwitches(marginalStartDate)

    private val displayedCalendarPageSwitchModelState = MutableStateFlow(graphsCalendarSwitchesModels.first())

    /**
     * Must be set before setupCollectors, because the marginal-date collector receives the flow's
     * current value at once and passes startDate to makeCalendarSwitches.
     */
    private var startDate: Date = Date.now()

    private var isDistanceSynced: Boolean = true

    fun setInitialData(origin: EventOrigin, startDate: Date) {
        showProgress()
        this@StepsInsightsViewModel.startDate = startDate
        setupCollectors()
        trackScreenView(origin)
        loadData()
    }

    /**
     * The marginal date and history are fetched on IO in that order because the history query
     * needs the date; on failure the handler calls loadData again.
     */
    fun loadData() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { loadData() }
        ) {
            val marginalStartDate =
                withContext(Dispatchers.IO) { repository.getMarginalStartDate() }
            marginalStartDateState.value = marginalStartDate
            allTimeStepsAndDistanceHistory = withContext(Dispatchers.IO) {
                repository.getStepsAndDistanceHistory(marginalStartDate)
            }
            // Computed before building the model because the initial build and every later reload
            // pass this flag.
            isDistanceSynced = repository.isDistanceSynced(allTimeStepsAndDistanceHistory)
            withContext(Dispatchers.IO) {
                getStepsAndDistanceUIModel(allTimeStepsAndDistanceHistory)
            }.also {
                stepsAndDistanceBarGraphSectionModelState = it.toStateValue()
            }
            // Set only after the section state is assigned, so the calendar collector's
            // nonNullValue read finds a value.
            initialDataLoaded = true
            showContent()
        }
    }

    private fun setupCollectors() {
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { loadData() }
        ) {
            // collectLatest cancels an unfinished reload when the tab changes again; before the
            // first load valueOrNull is null and the change is dropped, but the initial build
            // already uses the selected tab.
            selectedTimeSpanTabTabState.collectLatest { index ->
                val timeSpan = BarGraphSelectableTimeSpan.withTabIndex(index)
                (stepsAndDistanceBarGraphSectionModelState.valueOrNull?.let {
                    it.copy(
                        selectedTimeSpanTab = timeSpan,
                        calendarPageSwitchModel = getCalendarSwitch(timeSpan)
                    )
                })?.let {
                    reloadStepsAndDistanceGraph(timeSpan, it)
                }?.also { stepsAndDistanceBarGraphSectionModelState = it.toStateValue() }
            }
        }

        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { loadData() }
        ) {
            displayedCalendarPageSwitchModelState.collectLatest { model ->
                if (initialDataLoaded){
                    reloadStepsAndDistanceGraph(
                        selectedTimeSpanTab,
                        stepsAndDistanceBarGraphSectionModelState.nonNullValue.copy(
                            calendarPageSwitchModel = model
                        )
                    ).also { stepsAndDistanceBarGraphSectionModelState = it.toStateValue() }
                }
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Only a changed marginal date reaches updateCalendarSwitchesForMarginalDate.
            marginalStartDateState.asFlowable()
                .distinctUntilChanged().asFlow().collect {
                updateCalendarSwitchesForMarginalDate(it)
            }
        }
    }

    /**
     * Passes the start dates of all five spans from the current switches, so these switches must
     * already match the marginal date.
     */
    private suspend fun getStepsAndDistanceUIModel(
        history: Map<Date, MovementModel>
    ) = repository.getStepsAndDistanceUIModel(
        history,
        marginalStartDate,
        getCalendarSwitch(BarGraphSelectableTimeSpan.WEEK).startDate,
        getCalendarSwitch(BarGraphSelectableTimeSpan.MONTH).startDate,
        getCalendarSwitch(BarGraphSelectableTimeSpan.THREE_MONTHS).startDate,
        getCalendarSwitch(BarGraphSelectableTimeSpan.SIX_MONTHS).startDate,
        getCalendarSwitch(BarGraphSelectableTimeSpan.TWELVE_MONTHS).startDate,
        selectedTimeSpanTab,
        getCalendarSwitch(selectedTimeSpanTab),
        isDistanceSynced = isDistanceSynced
    )

    /**
     * Publishing the selected span's switch makes the calendar collector reload the graph once
     * initialDataLoaded is true.
     */
    private fun updateCalendarSwitchesForMarginalDate(marginalDate: Date) {
        graphsCalendarSwitchesModels = repository.makeCalendarSwitches(marginalDate, startDate)
        displayedCalendarPageSwitchModelState.value = getCalendarSwitch(selectedTimeSpanTab)
    }

    /**
     * Swaps in the entry with the same id and leaves the list unchanged if none matches; the
     * displayed state is not touched.
     */
    fun updateCalendarSwitch(model: CalendarPageSwitchUIModel) {
        graphsCalendarSwitchesModels = graphsCalendarSwitchesModels.map {
            if (it.id == model.id) model else it
        }
    }

    /**
     * The start date comes from graphsCalendarSwitchesModels, not from sectionModel, so the list
     * must be updated before a reload is triggered.
     */
    private suspend fun reloadStepsAndDistanceGraph(
        timeSpan: BarGraphSelectableTimeSpan,
        sectionModel: StepsAndDistanceBarGraphsSectionUIModel
    ): StepsAndDistanceBarGraphsSectionUIModel {
        return sectionModel.updateGraphModel(
            repository.getGraphModel(
                allTimeStepsAndDistanceHistory,
                marginalStartDate,
                getCalendarSwitch(timeSpan).startDate,
                timeSpan,
                isDistanceSynced
            )
        )
    }

    /**
     * Throws NoSuchElementException if no switch has this span as id.
     */
    private fun getCalendarSwitch(timeSpan: BarGraphSelectableTimeSpan): CalendarPageSwitchUIModel =
        graphsCalendarSwitchesModels.first { it.id == timeSpan }

    /**
     * Any null step, such as no section or no graph model for the tab, leaves the state as it was.
     */
    private fun updateShowStepsResult(barIndex: Int) {
        stepsAndDistanceBarGraphSectionModelState.valueOrNull
            ?.let { section ->
                section.getGraphModel(selectedTimeSpanTab)
                    ?.stepsModels
                    ?.copy(selectedDataPointIndex = barIndex)
                    ?.let { section.updateGraphModelWithSteps(it) }
            }
            ?.also { stepsAndDistanceBarGraphSectionModelState = it.toStateValue() }
    }

    private fun updateShowDistanceResult(barIndex: Int) {
        stepsAndDistanceBarGraphSectionModelState.valueOrNull
            ?.let { section ->
                section.getGraphModel(selectedTimeSpanTab)
                    ?.distanceModels
                    ?.copy(selectedDataPointIndex = barIndex)
                    ?.let { section.updateGraphModelWithDistance(it) }
            }
            ?.also { stepsAndDistanceBarGraphSectionModelState = it.toStateValue() }
    }

    /**
     * Choosing the current index again emits nothing from the state flow, but the tracking event
     * is still sent.
     */
    fun onBarGraphSectionTabSelected(index: Int) {
        selectedTimeSpanTabTabMutableState.value = index
        tracking.trackStepsTimeSpanTabSelected(
            BarGraphSelectableTimeSpan.withTabIndex(index)
        )
    }

    /**
     * The repository moves the current start date back one page for the span; the switch list is
     * updated before the displayed state so the triggered reload reads the new start date.
     */
    fun onCalendarLeftArrowClicked() {
        repository.updateDateFromOnLeftArrowClick(
            getCalendarSwitch(selectedTimeSpanTab).startDate,
            selectedTimeSpanTab
        ).let { newDate ->
            repository.makeCalendarPageSwitchUIModel(
                selectedTimeSpanTab,
                newDate,
                marginalStartDate
            )
        }.also {
            updateCalendarSwitch(it)
            displayedCalendarPageSwitchModelState.value =
                it
        }.also {
            tracking.trackStepsInsightsDateRangeChange(
                selectedTimeSpanTab,
                left = true
            )
        }
    }

    /**
     * Same steps as the left arrow but moving forward, with left = false in tracking.
     */
    fun onCalendarRightArrowClicked() {
        repository.updateDateFromOnRightArrowClick(
            getCalendarSwitch(selectedTimeSpanTab).startDate,
            selectedTimeSpanTab
        ).let { newDate ->
            repository.makeCalendarPageSwitchUIModel(
                selectedTimeSpanTab,
                newDate,
                marginalStartDate
            )
        }.also {
            updateCalendarSwitch(it)
            displayedCalendarPageSwitchModelState.value =
                it
        }.also {
            tracking.trackStepsInsightsDateRangeChange(
                selectedTimeSpanTab,
                left = false
            )
        }
    }

    // A missing bar index clears the selection (-1)
    fun onStepsBarSelected(barIndex: Int?) {
        updateShowStepsResult(barIndex ?: -1)
    }

    /**
     * A missing bar index clears the distance selection with -1, as for steps.
     */
    fun onDistanceBarSelected(barIndex: Int?) {
        updateShowDistanceResult(barIndex ?: -1)
    }

    /**
     * Runs the full load again without launching the collectors a second time.
     */
    fun onHDC() {
        loadData()
    }

    /**
     * Closes the screen by sending a FinishActivity event.
     */
    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(FinishActivity())
    }

    /**
     * Also called from setInitialData with the origin given there.
     */
    fun trackScreenView(origin: EventOrigin) {
        tracking.trackStepsInsightsScreenView(origin)
    }
}
