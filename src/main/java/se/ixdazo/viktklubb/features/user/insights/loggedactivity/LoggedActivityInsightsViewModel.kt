/*
 * Backs the logged-activity insights screen: a monthly overview section and a tabbed pair of time
 * and kcal bar graphs, each page-able by calendar arrows. setInitialData must run first, because
 * it seeds every date and page model, starts one collector per state flow and then starts the
 * first load. Arrow clicks and tab changes only write new values into those flows, and the
 * collectors react to each one. loadData fetches three results in parallel and publishes them into
 * Compose state. The marginal start date it returns also feeds back into every calendar switch
 * except the week one.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.rx2.asFlowable

import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackLearnMorePopupView
import se.ixdazo.viktklubb.core.analytics.events.trackDateRangeArrowClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLoggedActivityDateRangeChange
import se.ixdazo.viktklubb.core.analytics.events.trackLoggedActivityScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackLoggedActivityTimeSpanTabSelected
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.components.get3MonthsCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.get6MonthsCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getSingleMonthCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getWeekCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getYearCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.MonthlyActivityOverviewSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.TimeAndKcalBarGraphsSectionUIModel
import se.ixdazo.viktklubb.model.Date

class LoggedActivityInsightsViewModel(
    internal val repository: LoggedActivityInsightsRepository,
) : ComposeViewModel() {

    /**
     * Set to true only after all three parallel loads in loadData have completed, and never reset
     * anywhere in this class.
     */
    internal var initialDataLoaded: Boolean = false

    /**
     * Compose-observable, so the UI recomposes whenever loadData replaces it. It starts empty
     * until the first load finishes.
     */
    var monthlyOverviewModelState by mutableStateOf(StateValue.empty<MonthlyActivityOverviewSectionUIModel>())
        internal set
    /**
     * Start date of the month shown in the overview section, moved one month per arrow click. Its
     * collector uses collectLatest, so a quick second click cancels work still running for the
     * previous month.
     */
    internal val monthlyOverviewSelectedFromDate = MutableStateFlow(Date.now())

    /**
     * Holds the ten graph models, five time spans each for minutes and kcal. The select*Bar
     * methods replace it with a copy that changes only the displayed graph.
     */
    internal var timeAndKcalBarGraphSectionModelState by mutableStateOf(StateValue.empty<TimeAndKcalBarGraphsSectionUIModel>())
        internal set
    /**
     * Index of the selected graph tab, starting at 0. Each index is turned into a time span with
     * BarGraphSelectableTimeSpan.withTabIndex wherever a span is needed.
     */
    private val timeAndKcalBarGraphSectionSelectedTabState = MutableStateFlow(0)
    /**
     * Returns a snapshot (.value) of the switch model for the given tab, not an observable flow.
     * It reads the var at call time, so it sees the flow instance set up by setInitialData.
     */
    internal fun getDisplayedKcalIntakeBarGraphCalendarSwitchModel(selectedTab: Int): CalendarPageSwitchUIModel =
        when (BarGraphSelectableTimeSpan.withTabIndex(selectedTab)) {
            BarGraphSelectableTimeSpan.WEEK -> timeAndKcalBarGraphWeekCalendarSwitchModel
            BarGraphSelectableTimeSpan.MONTH -> timeAndKcalBarGraphMonthCalendarSwitchModel
            BarGraphSelectableTimeSpan.THREE_MONTHS -> timeAndKcalBarGraph3MonthsCalendarSwitchModel
            BarGraphSelectableTimeSpan.SIX_MONTHS -> timeAndKcalBarGraph6MonthsCalendarSwitchModel
            BarGraphSelectableTimeSpan.TWELVE_MONTHS -> timeAndKcalBarGraph12MonthsCalendarSwitchModel
        }.value

    /**
     * Earliest date passed to the calendar switches as marginalStartDate. It holds Date() until
     * loadData writes the loaded value, and the collector in setInitialData rebuilds the switches
     * from each distinct value.
     */
    private val marginalStartDateState = MutableStateFlow(Date())
    /**
     * Read by the arrow handlers, so a page built after a click uses whatever marginal date is
     * current at that moment.
     */
    private val marginalStartDate: Date get() = marginalStartDateState.value

    /**
     * These defaults are anchored to today. They are declared as var because setInitialData swaps
     * in new flow instances anchored to the screen's start date before any collector subscribes.
     */
    internal var timeAndKcalBarGraphWeekCalendarSwitchModel = MutableStateFlow(getWeekCalendarPageSwitchUIModel(startDate = Date.now().getWeekStart()))
    internal var timeAndKcalBarGraphMonthCalendarSwitchModel = MutableStateFlow(getSingleMonthCalendarPageSwitchUIModel(startDate = Date.now().getMonthStart()))
    internal var timeAndKcalBarGraph3MonthsCalendarSwitchModel = MutableStateFlow(get3MonthsCalendarPageSwitchUIModel())
    internal var timeAndKcalBarGraph6MonthsCalendarSwitchModel = MutableStateFlow(get6MonthsCalendarPageSwitchUIModel())
    internal var timeAndKcalBarGraph12MonthsCalendarSwitchModel = MutableStateFlow(getYearCalendarPageSwitchUIModel())

    /**
     * Only the two learn-more handlers below change this; the UI reads it to show or hide the
     * dialog.
     */
    var showMonthlyOverviewLearnMoreDialog by mutableStateOf(false)
        private set

    /**
     * Current tab index, read fresh by every handler, so tab, graph model and calendar switch
     * always refer to the same time span at the time of the call.
     */
    internal val selectedBarGraphSectionTab get() = timeAndKcalBarGraphSectionSelectedTabState.value

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(FinishActivity())
    }

    /**
     * Reloads all three sections through the same path as the first load.
     */
    fun onHDC() {
        loadData()
    }

    /**
     * Order matters here. The switch flows are replaced first so that the collectors launched next
     * subscribe to the new instances. A flow reassigned after its collector started would no
     * longer be observed.
     */
    fun setInitialData(startDate: Date, origin: EventOrigin) {
        monthlyOverviewSelectedFromDate.value = startDate
        timeAndKcalBarGraphWeekCalendarSwitchModel = MutableStateFlow(getWeekCalendarPageSwitchUIModel(startDate = startDate.getWeekStart()))
        timeAndKcalBarGraphMonthCalendarSwitchModel = MutableStateFlow(getSingleMonthCalendarPageSwitchUIModel(startDate = startDate.getMonthStart()))
        // Builds a three-month page that ends in the start date's month. For a start date in month
        // 5: the end of month 5 minus three months falls in month 2, its month end plus one day is
        // the first day of month 3, so the page covers months 3 to 5.
        timeAndKcalBarGraph3MonthsCalendarSwitchModel = MutableStateFlow(get3MonthsCalendarPageSwitchUIModel(startDate.getMonthEnd().minusMonths(3).getMonthEnd().plusDays(1)))
        // The six-month page's left edge comes from getLeftDateForCalendarSwitch(6), whereas the
        // twelve-month page below is given the start date itself.
        timeAndKcalBarGraph6MonthsCalendarSwitchModel = MutableStateFlow(get6MonthsCalendarPageSwitchUIModel(startDate.getLeftDateForCalendarSwitch(6)))
        timeAndKcalBarGraph12MonthsCalendarSwitchModel = MutableStateFlow(getYearCalendarPageSwitchUIModel(startDate))

        // Each section flow gets its own coroutine. A collector that is busy in collectLatest
        // never delays the others, and each one gets the same exception handler as loadData.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler(::loadData)) {
            monthlyOverviewSelectedFromDate.collectLatest(monthlyOverviewCollector(this@LoggedActivityInsightsViewModel))
        }
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler(::loadData)) {
            timeAndKcalBarGraphWeekCalendarSwitchModel.collectLatest(weekCalendarSwitchCollector(this@LoggedActivityInsightsViewModel))
        }
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler(::loadData)) {
            timeAndKcalBarGraphMonthCalendarSwitchModel.collectLatest(monthCalendarSwitchCollector(this@LoggedActivityInsightsViewModel))
        }
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler(::loadData)) {
            timeAndKcalBarGraph3MonthsCalendarSwitchModel.collectLatest(threeMonthsCalendarSwitchCollector(this@LoggedActivityInsightsViewModel))
        }
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler(::loadData)) {
            timeAndKcalBarGraph6MonthsCalendarSwitchModel.collectLatest(sixMonthsCalendarSwitchCollector(this@LoggedActivityInsightsViewModel))
        }
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler(::loadData)) {
            timeAndKcalBarGraph12MonthsCalendarSwitchModel.collectLatest(twelveMonthsCalendarSwitchCollector(this@LoggedActivityInsightsViewModel))
        }
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler(::loadData)) {
            timeAndKcalBarGraphSectionSelectedTabState.collectLatest(selectedTabCollector(this@LoggedActivityInsightsViewModel))
        }
        // Rebuild the calendar switches each time a new marginal start date arrives
        viewModelScope.launch(Dispatchers.Main) {
            // distinctUntilChanged skips a marginal date equal to the previous one, so the
            // switches are not rebuilt when a reload returns the same date. The flow is bridged
            // through an RxJava 2 Flowable and back, then read as a channel owned by this
            // coroutine's scope.
            marginalStartDateState
                .asFlowable()
                .distinctUntilChanged()
                .asFlow().produceIn(this).consumeEach { date ->
                    updateCalendarSwitches(date)
                }
        }

        // Screen view is tracked once per setInitialData call, before the data request starts.
        trackScreenView(origin = origin)
        loadData()
    }

    /**
     * Shows progress, runs the three loads concurrently with async and awaits them in a fixed
     * order. The marginal date is published first so the calendar switches can be rebuilt from it.
     * showContent runs only after all three succeed, and an exception from any of them goes to the
     * handler instead.
     */
    private fun loadData() {
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler(::loadData)) {
            showProgress()

            val deferredTimeAndKcalBarGraph = async { loadTimeAndKcalBarGraphData() }
            val deferredMonthlyOverview = async { loadMonthlyOverview() }
            val deferredMarginalDate = async { loadMarginalDate() }

            // Writing this state is what triggers updateCalendarSwitches through the distinct-date
            // collector.
            marginalStartDateState.value = deferredMarginalDate.await()
            monthlyOverviewModelState = deferredMonthlyOverview.await().toStateValue()
            timeAndKcalBarGraphSectionModelState = deferredTimeAndKcalBarGraph.await().toStateValue()

            initialDataLoaded = true

            showContent()
        }
    }

    /**
     * Moving the month is all this handler does; the overview's collector reacts to the new value.
     * No marginal date limits this arrow here.
     */
    fun onMonthlyOverviewCalendarLeftArrowClicked() {
        tracking.trackDateRangeArrowClicked("month", true, EventOrigin.content("Logged activity insights - Calendar section"))
        monthlyOverviewSelectedFromDate.value = monthlyOverviewSelectedFromDate.value.minusMonths(1)
    }

    fun onMonthlyOverviewCalendarRightArrowClicked() {
        tracking.trackDateRangeArrowClicked("month", false, EventOrigin.content("Logged activity insights - Calendar section"))
        monthlyOverviewSelectedFromDate.value = monthlyOverviewSelectedFromDate.value.plusMonths(1)
    }

    /**
     * Tracks the popup view before showing it, so the event is sent even if the dialog is
     * dismissed at once.
     */
    fun onMonthlyOverviewLearnMoreClicked() {
        tracking.trackLearnMorePopupView(EventOrigin.button("Monthly overview @ Logged activity insights"))
        showMonthlyOverviewLearnMoreDialog = true
    }

    fun onMonthlyOverviewLearnMoreDialogDismissRequest() {
        showMonthlyOverviewLearnMoreDialog = false
    }

    /**
     * Picks the kcal graph of the selected span. It is null when no section model is loaded yet,
     * or when that span's graph is null.
     */
    private fun getDisplayedKcalBarGraphModel(): ValueInTimeDayBarGraphUIModel? {
        return when (BarGraphSelectableTimeSpan.withTabIndex(selectedBarGraphSectionTab)) {
            BarGraphSelectableTimeSpan.WEEK -> timeAndKcalBarGraphSectionModelState.valueOrNull?.kcalWeekGraphModel
            BarGraphSelectableTimeSpan.MONTH -> timeAndKcalBarGraphSectionModelState.valueOrNull?.kcalMonthGraphModel
            BarGraphSelectableTimeSpan.THREE_MONTHS -> timeAndKcalBarGraphSectionModelState.valueOrNull?.kcalThreeMonthsGraphModel
            BarGraphSelectableTimeSpan.SIX_MONTHS -> timeAndKcalBarGraphSectionModelState.valueOrNull?.kcalSixMonthsGraphModel
            BarGraphSelectableTimeSpan.TWELVE_MONTHS -> timeAndKcalBarGraphSectionModelState.valueOrNull?.kcalTwelveMonthsGraphModel
        }
    }

    /**
     * Same span lookup as the kcal version, but over the minutes graphs.
     */
    private fun getDisplayedTimeBarGraphModel(): ValueInTimeDayBarGraphUIModel? {
        return when (BarGraphSelectableTimeSpan.withTabIndex(selectedBarGraphSectionTab)) {
            BarGraphSelectableTimeSpan.WEEK -> timeAndKcalBarGraphSectionModelState.valueOrNull?.minutesWeekGraphModel
            BarGraphSelectableTimeSpan.MONTH -> timeAndKcalBarGraphSectionModelState.valueOrNull?.minutesMonthGraphModel
            BarGraphSelectableTimeSpan.THREE_MONTHS -> timeAndKcalBarGraphSectionModelState.valueOrNull?.minutesThreeMonthsGraphModel
            BarGraphSelectableTimeSpan.SIX_MONTHS -> timeAndKcalBarGraphSectionModelState.valueOrNull?.minutesSixMonthsGraphModel
            BarGraphSelectableTimeSpan.TWELVE_MONTHS -> timeAndKcalBarGraphSectionModelState.valueOrNull?.minutesTwelveMonthsGraphModel
        }
    }

    /**
     * Marks a bar in the displayed minutes graph, where a null index is stored as -1. Only the
     * graph of the current span is copied, so the other spans keep their own selection. When
     * nothing is loaded or that graph is null, the state is left unchanged.
     */
    fun selectTimeBar(index: Int?) {
        val selectedIndex = index ?: -1
        val currentModel = timeAndKcalBarGraphSectionModelState.valueOrNull
        val newStateValue = if (currentModel != null) {
            val newModel = getDisplayedTimeBarGraphModel()
                ?.copy(selectedDataPointIndex = selectedIndex)
            val newState = newModel?.let {
                when (BarGraphSelectableTimeSpan.withTabIndex(selectedBarGraphSectionTab)) {
                    BarGraphSelectableTimeSpan.WEEK -> currentModel.copy(minutesWeekGraphModel = it)
                    BarGraphSelectableTimeSpan.MONTH -> currentModel.copy(minutesMonthGraphModel = it)
                    BarGraphSelectableTimeSpan.THREE_MONTHS -> currentModel.copy(minutesThreeMonthsGraphModel = it)
                    BarGraphSelectableTimeSpan.SIX_MONTHS -> currentModel.copy(minutesSixMonthsGraphModel = it)
                    BarGraphSelectableTimeSpan.TWELVE_MONTHS -> currentModel.copy(minutesTwelveMonthsGraphModel = it)
                }
            }
            newState?.toStateValue()
        } else {
            null
        }
        // Assigning a new StateValue is what makes Compose redraw. A null result skips the
        // assignment rather than clearing the section.
        newStateValue?.let {
            timeAndKcalBarGraphSectionModelState = it
        }
    }

    /**
     * Same steps as selectTimeBar, applied to the kcal graph of the current span, so the two
     * graphs keep separate selected indices.
     */
    fun selectKcalBar(index: Int?) {
        val selectedIndex = index ?: -1
        val currentModel = timeAndKcalBarGraphSectionModelState.valueOrNull
        val newStateValue = if (currentModel != null) {
            val newModel = getDisplayedKcalBarGraphModel()
                ?.copy(selectedDataPointIndex = selectedIndex)
            val newState = newModel?.let {
                when (BarGraphSelectableTimeSpan.withTabIndex(selectedBarGraphSectionTab)) {
                    BarGraphSelectableTimeSpan.WEEK -> currentModel.copy(kcalWeekGraphModel = it)
                    BarGraphSelectableTimeSpan.MONTH -> currentModel.copy(kcalMonthGraphModel = it)
                    BarGraphSelectableTimeSpan.THREE_MONTHS -> currentModel.copy(kcalThreeMonthsGraphModel = it)
                    BarGraphSelectableTimeSpan.SIX_MONTHS -> currentModel.copy(kcalSixMonthsGraphModel = it)
                    BarGraphSelectableTimeSpan.TWELVE_MONTHS -> currentModel.copy(kcalTwelveMonthsGraphModel = it)
                }
            }
            newState?.toStateValue()
        } else {
            null
        }
        newStateValue?.let {
            timeAndKcalBarGraphSectionModelState = it
        }
    }

    /**
     * Only the tab flow changes here; the selected-tab collector reacts to the new value. Tracking
     * uses the span mapped from the new index, not the previous one.
     */
    fun onBarGraphSectionTabSelected(tab: Int) {
        timeAndKcalBarGraphSectionSelectedTabState.value = tab
        tracking.trackLoggedActivityTimeSpanTabSelected(BarGraphSelectableTimeSpan.withTabIndex(tab))
    }

    /**
     * The month, 3, 6 and 12 month switches keep their current startDate, so a page the user
     * moved to is carried over. The week switch is
     * left untouched and never takes a marginal date.
     */
    private fun updateCalendarSwitches(marginalStartDate: Date) {
        // Writing a new value to each switch flow re-runs that flow's collector. A StateFlow drops
        // a value equal to the current one, so an unchanged model does not re-run it.
        timeAndKcalBarGraphMonthCalendarSwitchModel.value = getSingleMonthCalendarPageSwitchUIModel(
            startDate = timeAndKcalBarGraphMonthCalendarSwitchModel.value.startDate,
            marginalStartDate = marginalStartDate,
        )
        timeAndKcalBarGraph3MonthsCalendarSwitchModel.value = get3MonthsCalendarPageSwitchUIModel(
            timeAndKcalBarGraph3MonthsCalendarSwitchModel.value.startDate,
            marginalStartDate = marginalStartDate,
        )
        timeAndKcalBarGraph6MonthsCalendarSwitchModel.value = get6MonthsCalendarPageSwitchUIModel(
            timeAndKcalBarGraph6MonthsCalendarSwitchModel.value.startDate,
            marginalStartDate = marginalStartDate,
        )
        timeAndKcalBarGraph12MonthsCalendarSwitchModel.value = getYearCalendarPageSwitchUIModel(
            timeAndKcalBarGraph12MonthsCalendarSwitchModel.value.startDate,
            marginalStartDate = marginalStartDate,
        )
    }

    /**
     * Moves the displayed page back by exactly one page span: one week, one month, three or six
     * months, or one year. Only the flow of the current tab changes, so each tab remembers its own
     * page.
     */
    fun onTimeAndKcalBarGraphSectionCalendarLeftArrowClicked() {
        tracking.trackDateRangeArrowClicked(
            BarGraphSelectableTimeSpan.withTabIndex(selectedBarGraphSectionTab).toTrackingCategory(),
            true,
            EventOrigin.content("Logged activity insights - Graph section"),
        )
        when (BarGraphSelectableTimeSpan.withTabIndex(selectedBarGraphSectionTab)) {
            BarGraphSelectableTimeSpan.WEEK -> {
                // The week page is rebuilt without a marginalStartDate, as it is in every other
                // place where the week switch is built.
                timeAndKcalBarGraphWeekCalendarSwitchModel.value = getWeekCalendarPageSwitchUIModel(
                    startDate = timeAndKcalBarGraphWeekCalendarSwitchModel.value.startDate.minusWeeks(1),
                )
            }
            BarGraphSelectableTimeSpan.MONTH -> {
                timeAndKcalBarGraphMonthCalendarSwitchModel.value = getSingleMonthCalendarPageSwitchUIModel(
                    startDate = timeAndKcalBarGraphMonthCalendarSwitchModel.value.startDate.minusMonths(1),
                    marginalStartDate = marginalStartDate,
                )
            }
            BarGraphSelectableTimeSpan.THREE_MONTHS -> {
                timeAndKcalBarGraph3MonthsCalendarSwitchModel.value = get3MonthsCalendarPageSwitchUIModel(
                    timeAndKcalBarGraph3MonthsCalendarSwitchModel.value.startDate.minusMonths(3),
                    marginalStartDate = marginalStartDate,
                )
            }
            BarGraphSelectableTimeSpan.SIX_MONTHS -> {
                timeAndKcalBarGraph6MonthsCalendarSwitchModel.value = get6MonthsCalendarPageSwitchUIModel(
                    timeAndKcalBarGraph6MonthsCalendarSwitchModel.value.startDate.minusMonths(6),
                    marginalStartDate = marginalStartDate,
                )
            }
            BarGraphSelectableTimeSpan.TWELVE_MONTHS -> {
                timeAndKcalBarGraph12MonthsCalendarSwitchModel.value = getYearCalendarPageSwitchUIModel(
                    timeAndKcalBarGraph12MonthsCalendarSwitchModel.value.startDate.minusYears(1),
                    marginalStartDate = marginalStartDate,
                )
            }
        }
        // Sent after the page has moved, with true marking the backward direction, matching the
        // arrow event at the top of this method.
        tracking.trackLoggedActivityDateRangeChange(BarGraphSelectableTimeSpan.withTabIndex(selectedBarGraphSectionTab), true)
    }

    /**
     * Mirror of the left-arrow handler. It moves forward by one page span and passes false as the
     * direction to both tracking calls.
     */
    fun onTimeAndKcalBarGraphSectionCalendarRightArrowClicked() {
        tracking.trackDateRangeArrowClicked(
            BarGraphSelectableTimeSpan.withTabIndex(selectedBarGraphSectionTab).toTrackingCategory(),
            false,
            EventOrigin.content("Logged activity insights - Graph section"),
        )
        when (BarGraphSelectableTimeSpan.withTabIndex(selectedBarGraphSectionTab)) {
            BarGraphSelectableTimeSpan.WEEK -> {
                timeAndKcalBarGraphWeekCalendarSwitchModel.value = getWeekCalendarPageSwitchUIModel(
                    startDate = timeAndKcalBarGraphWeekCalendarSwitchModel.value.startDate.plusWeeks(1),
                )
            }
            // The month, 3-month, 6-month and 12-month pages also receive the current marginal
            // date when moving forward, so every page is built with the same limit as the
            // left-arrow and rebuild paths.
            BarGraphSelectableTimeSpan.MONTH -> {
                timeAndKcalBarGraphMonthCalendarSwitchModel.value = getSingleMonthCalendarPageSwitchUIModel(
                    startDate = timeAndKcalBarGraphMonthCalendarSwitchModel.value.startDate.plusMonths(1),
                    marginalStartDate = marginalStartDate,
                )
            }
            BarGraphSelectableTimeSpan.THREE_MONTHS -> {
                timeAndKcalBarGraph3MonthsCalendarSwitchModel.value = get3MonthsCalendarPageSwitchUIModel(
                    timeAndKcalBarGraph3MonthsCalendarSwitchModel.value.startDate.plusMonths(3),
                    marginalStartDate = marginalStartDate,
                )
            }
            BarGraphSelectableTimeSpan.SIX_MONTHS -> {
                timeAndKcalBarGraph6MonthsCalendarSwitchModel.value = get6MonthsCalendarPageSwitchUIModel(
                    timeAndKcalBarGraph6MonthsCalendarSwitchModel.value.startDate.plusMonths(6),
                    marginalStartDate = marginalStartDate,
                )
            }
            BarGraphSelectableTimeSpan.TWELVE_MONTHS -> {
                timeAndKcalBarGraph12MonthsCalendarSwitchModel.value = getYearCalendarPageSwitchUIModel(
                    timeAndKcalBarGraph12MonthsCalendarSwitchModel.value.startDate.plusYears(1),
                    marginalStartDate = marginalStartDate,
                )
            }
        }
        tracking.trackLoggedActivityDateRangeChange(BarGraphSelectableTimeSpan.withTabIndex(selectedBarGraphSectionTab), false)
    }

    /**
     * Called only from setInitialData, with the origin given there.
     */
    private fun trackScreenView(origin: EventOrigin) {
        tracking.trackLoggedActivityScreenView(origin)
    }
}
