/*
 * Drives the logged-food insights screen, which has a monthly calorie overview and a
 * calorie-intake bar graph with five time-span tabs. setInitialData sets a start date on each
 * tab's calendar switch, then launches one collector per date, switch and tab flow, and calls
 * loadData. loadData fetches the marginal date, overview and graph models in parallel and only
 * then sets initialDataLoaded. From that point, any arrow click, tab change or new marginal date
 * writes a flow, and its collector refetches the affected section. All collectors and loads run on
 * Dispatchers.Main, so the Compose state fields are written from the main thread.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlowable

import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackLearnMorePopupView
import se.ixdazo.viktklubb.core.analytics.events.trackDateRangeArrowClicked
import se.ixdazo.viktklubb.core.analytics.events.trackLoggedFoodDateRangeChange
import se.ixdazo.viktklubb.core.analytics.events.trackLoggedFoodScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackLoggedFoodTimeSpanTabSelected
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.components.get3MonthsCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.get6MonthsCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getSingleMonthCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getWeekCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getYearCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.IntakeKcalBarGraphsSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.MonthlyIntakeKcalOverviewSectionUIModel
import se.ixdazo.viktklubb.model.Date

internal class LoggedFoodInsightsViewModel(
    internal val repository: LoggedFoodInsightsRepository,
) : ComposeViewModel() {

    /**
     * Compose state read by the UI. Only the learn-more click handler sets it to true and only the
     * dismiss handler sets it to false.
     */
    var showMonthlyOverviewLearnMoreDialog by mutableStateOf(false)
        private set
    /**
     * Starts false so that collectors do not refetch on the value a StateFlow emits as soon as it
     * is collected. loadData sets it true only after all three fetches succeed; a failing load
     * leaves it as it was.
     */
    internal var initialDataLoaded = false
    /**
     * Month shown by the overview. Each new value is picked up by the collector in setInitialData,
     * which refetches the overview.
     */
    internal val monthlyOverviewSelectedFromDate: MutableStateFlow<Date> = MutableStateFlow(Date.now())

    /**
     * Both section models start empty and are replaced wholesale by loadData, the flow collectors
     * or bar selection, never mutated in place.
     */
    var monthlyOverviewModelState: StateValue<MonthlyIntakeKcalOverviewSectionUIModel> by mutableStateOf(StateValue.empty())
        internal set
    internal var kcalIntakeBarGraphSectionModelState: StateValue<IntakeKcalBarGraphsSectionUIModel> by mutableStateOf(StateValue.empty())
        internal set

    /**
     * Tab index for the bar graph, mapped through BarGraphSelectableTimeSpan.withTabIndex. Because
     * StateFlow ignores a value equal to its current one, selecting the already selected tab
     * causes no reload.
     */
    private val kcalIntakeBarGraphSectionSelectedTabState = MutableStateFlow(0)
    /**
     * These five fields are vars because setInitialData swaps in new flow instances. The defaults
     * here, based on today, only hold until that happens.
     */
    internal var kcalIntakeBarGraphWeekCalendarSwitchModel =
        MutableStateFlow(getWeekCalendarPageSwitchUIModel(Date.now().getWeekStart()))
    internal var kcalIntakeBarGraphMonthCalendarSwitchModel =
        MutableStateFlow(getSingleMonthCalendarPageSwitchUIModel(Date.now().getMonthStart()))
    internal var kcalIntakeBarGraph3MonthsCalendarSwitchModel =
        MutableStateFlow(get3MonthsCalendarPageSwitchUIModel())
    internal var kcalIntakeBarGraph6MonthsCalendarSwitchModel =
        MutableStateFlow(get6MonthsCalendarPageSwitchUIModel())
    internal var kcalIntakeBarGraph12MonthsCalendarSwitchModel =
        MutableStateFlow(getYearCalendarPageSwitchUIModel())
    /**
     * Filled by loadData from marginalDateDeferred. The month, 3, 6 and 12 month switches are
     * built with it.
     */
    private val marginalStartDateState = MutableStateFlow(Date())

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(FinishActivity())
    }

    /**
     * Must be called once before any other handler. The switch flows are replaced before the
     * collectors are launched, because a collector started on an old instance would never see the
     * arrow updates made through the new fields.
     */
    fun setInitialData(startDate: Date, origin: EventOrigin) {
        monthlyOverviewSelectedFromDate.value = startDate
        kcalIntakeBarGraphWeekCalendarSwitchModel = MutableStateFlow(getWeekCalendarPageSwitchUIModel(startDate.getWeekStart()))
        kcalIntakeBarGraphMonthCalendarSwitchModel = MutableStateFlow(getSingleMonthCalendarPageSwitchUIModel(startDate.getMonthStart()))
        // Taking the month end again before adding a day yields the first day of a month. For
        // example, 10 April gives 30 April, then 30 January, then 31 January, and finally 1
        // February: two months before startDate's month.
        kcalIntakeBarGraph3MonthsCalendarSwitchModel = MutableStateFlow(get3MonthsCalendarPageSwitchUIModel(startDate.getMonthEnd().minusMonths(3).getMonthEnd().plusDays(1)))
        kcalIntakeBarGraph6MonthsCalendarSwitchModel = MutableStateFlow(get6MonthsCalendarPageSwitchUIModel(startDate.getLeftDateForCalendarSwitch(6)))
        // The 12-month switch takes startDate as is, while the other range switches are aligned to
        // a week or month start.
        kcalIntakeBarGraph12MonthsCalendarSwitchModel = MutableStateFlow(getYearCalendarPageSwitchUIModel(startDate))

        // collectLatest cancels an overview fetch still running when the user moves to another
        // month, so only the newest month's result is stored. defaultApiExceptionHandler is given
        // loadData as its lambda.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            monthlyOverviewSelectedFromDate.collectLatest { fromDate ->
                if (initialDataLoaded) {
                    monthlyOverviewModelState = repository.getMonthlyOverviewSectionUIModel(fromDate).toStateValue()
                }
            }
        }
        // Each of the five switch collectors and the tab collector below recompute the whole
        // bar-graph section, not just the tab that changed.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            kcalIntakeBarGraphWeekCalendarSwitchModel.collectLatest {
                if (initialDataLoaded) {
                    kcalIntakeBarGraphSectionModelState = kcalIntakeInTimeDeferred().toStateValue()
                }
            }
        }
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            kcalIntakeBarGraphMonthCalendarSwitchModel.collectLatest {
                if (initialDataLoaded) {
                    kcalIntakeBarGraphSectionModelState = kcalIntakeInTimeDeferred().toStateValue()
                }
            }
        }
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            kcalIntakeBarGraph3MonthsCalendarSwitchModel.collectLatest {
                if (initialDataLoaded) {
                    kcalIntakeBarGraphSectionModelState = kcalIntakeInTimeDeferred().toStateValue()
                }
            }
        }
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            kcalIntakeBarGraph6MonthsCalendarSwitchModel.collectLatest {
                if (initialDataLoaded) {
                    kcalIntakeBarGraphSectionModelState = kcalIntakeInTimeDeferred().toStateValue()
                }
            }
        }
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            kcalIntakeBarGraph12MonthsCalendarSwitchModel.collectLatest {
                if (initialDataLoaded) {
                    kcalIntakeBarGraphSectionModelState = kcalIntakeInTimeDeferred().toStateValue()
                }
            }
        }
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            kcalIntakeBarGraphSectionSelectedTabState.collectLatest { selectedTab ->
                if (initialDataLoaded) {
                    kcalIntakeBarGraphSectionModelState = kcalIntakeInTimeDeferred().toStateValue()
                }
            }
        }
        // Rebuild the calendar switches whenever a new marginal start date arrives
        viewModelScope.launch(Dispatchers.Main) {
            // The flow goes through an RxJava Flowable and back so that distinctUntilChanged can
            // drop repeated dates before updateCalendarSwitches runs. This collector has no
            // exception handler of its own.
            marginalStartDateState.asFlowable()
                .distinctUntilChanged()
                .asFlow()
                .collect { updateCalendarSwitches(it) }
        }

        // The screen view is tracked once per setInitialData call, whereas loadData may run again.
        trackScreenView(origin)
        loadData()
    }

    private fun loadData() {
        // The same exception handler wraps the load itself and is given loadData again as its
        // lambda.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            // The progress state stays up until every fetch below has finished; showContent is
            // reached only on success.
            showProgress()

            // The three fetches start concurrently inside this coroutine, so the total wait is
            // roughly that of the slowest one. A failure in any of them cancels the others through
            // the parent coroutine.
            val kcalIntakeInTime = async { kcalIntakeInTimeDeferred() }
            val monthlyOverview = async { monthlyOverviewDeferred() }
            val marginalDate = async { marginalDateDeferred() }

            // The marginal date is stored first. That wakes the collector that passes the date on
            // to the calendar switches.
            marginalStartDateState.value = marginalDate.await()
            monthlyOverviewModelState = monthlyOverview.await().toStateValue()
            kcalIntakeBarGraphSectionModelState = kcalIntakeInTime.await().toStateValue()

            // Set only after both section models are stored. Once it is true, later flow emissions
            // trigger refetches.
            initialDataLoaded = true
            showContent()
        }
    }

    /**
     * Simply reruns the full load, with the progress state and the same section updates as the
     * first load.
     */
    fun onHDC() {
        loadData()
    }

    fun onMonthlyOverviewCalendarLeftArrowClicked() {
        tracking.trackDateRangeArrowClicked(
            "month",
            left = true,
            origin = EventOrigin.content("Logged food insights - Calendar section"),
        )
        // Moves the overview back one month. There is no lower or upper bound here, so the
        // collector fetches whatever month results.
        monthlyOverviewSelectedFromDate.value = monthlyOverviewSelectedFromDate.value.minusMonths(1)
    }

    fun onMonthlyOverviewCalendarRightArrowClicked() {
        tracking.trackDateRangeArrowClicked(
            "month",
            left = false,
            origin = EventOrigin.content("Logged food insights - Calendar section"),
        )
        monthlyOverviewSelectedFromDate.value = monthlyOverviewSelectedFromDate.value.plusMonths(1)
    }

    fun onMonthlyOverviewLearnMoreClicked() {
        tracking.trackLearnMorePopupView(
            origin = EventOrigin.button("Monthly overview @ Logged food insights"),
        )
        showMonthlyOverviewLearnMoreDialog = true
    }

    fun onMonthlyOverviewLearnMoreDialogDismissRequest() {
        showMonthlyOverviewLearnMoreDialog = false
    }

    /**
     * The selected tab is read once so that tracking, paging and the date-range event below all
     * refer to the same time span.
     */
    fun onKcalIntakeBarGraphSectionCalendarLeftArrowClicked() {
        val selectedTab = selectedBarGraphSectionTab

        tracking.trackDateRangeArrowClicked(
            category = BarGraphSelectableTimeSpan.withTabIndex(selectedTab).toTrackingCategory(),
            left = true,
            origin = EventOrigin.content("Logged food insights - Graph section"),
        )

        when (BarGraphSelectableTimeSpan.withTabIndex(selectedTab)) {
            BarGraphSelectableTimeSpan.WEEK -> {
                // Only the week switch is rebuilt without the marginal date; the other four spans
                // pass it along.
                kcalIntakeBarGraphWeekCalendarSwitchModel.value = getWeekCalendarPageSwitchUIModel(
                    kcalIntakeBarGraphWeekCalendarSwitchModel.value.startDate
                        .minusWeeks(1)
                )
            }
            BarGraphSelectableTimeSpan.MONTH -> {
                kcalIntakeBarGraphMonthCalendarSwitchModel.value = getSingleMonthCalendarPageSwitchUIModel(
                    kcalIntakeBarGraphMonthCalendarSwitchModel
                        .value
                        .startDate.minusMonths(1),
                    marginalStartDate,
                )
            }
            BarGraphSelectableTimeSpan.THREE_MONTHS -> {
                // getLeftDateForCalendarSwitch gets the span length in months, so the 3- and
                // 6-month pages move by their own span.
                kcalIntakeBarGraph3MonthsCalendarSwitchModel.value =
                    get3MonthsCalendarPageSwitchUIModel(
                        kcalIntakeBarGraph3MonthsCalendarSwitchModel
                            .value
                            .startDate
                            .getLeftDateForCalendarSwitch(3),
                        marginalStartDate,
                    )
            }
            BarGraphSelectableTimeSpan.SIX_MONTHS -> {
                kcalIntakeBarGraph6MonthsCalendarSwitchModel.value =
                    get6MonthsCalendarPageSwitchUIModel(
                        kcalIntakeBarGraph6MonthsCalendarSwitchModel
                            .value
                            .startDate
                            .getLeftDateForCalendarSwitch(6),
                        marginalStartDate,
                    )
            }
            BarGraphSelectableTimeSpan.TWELVE_MONTHS -> {
                kcalIntakeBarGraph12MonthsCalendarSwitchModel.value =
                    getYearCalendarPageSwitchUIModel(
                        kcalIntakeBarGraph12MonthsCalendarSwitchModel
                            .value
                            .startDate
                            .minusYears(1),
                        marginalStartDate,
                    )
            }
        }

        // Tracked after the switch value has changed, so it runs even if the new value equals the
        // old one and no refetch happens.
        tracking.trackLoggedFoodDateRangeChange(timeSpan = BarGraphSelectableTimeSpan.withTabIndex(selectedTab), left = true)
    }

    fun onKcalIntakeBarGraphSectionCalendarRightArrowClicked() {
        val selectedTab = selectedBarGraphSectionTab

        tracking.trackDateRangeArrowClicked(
            category = BarGraphSelectableTimeSpan.withTabIndex(selectedTab).toTrackingCategory(),
            left = false,
            origin = EventOrigin.content("Logged food insights - Graph section"),
        )

        // Mirrors the left-arrow branches with plus and right-date helpers and the same
        // marginal-date handling.
        when (BarGraphSelectableTimeSpan.withTabIndex(selectedTab)) {
            BarGraphSelectableTimeSpan.WEEK -> {
                kcalIntakeBarGraphWeekCalendarSwitchModel.value = getWeekCalendarPageSwitchUIModel(
                    kcalIntakeBarGraphWeekCalendarSwitchModel.value.startDate
                        .plusWeeks(1)
                )
            }
            BarGraphSelectableTimeSpan.MONTH -> {
                kcalIntakeBarGraphMonthCalendarSwitchModel.value =
                    getSingleMonthCalendarPageSwitchUIModel(
                        kcalIntakeBarGraphMonthCalendarSwitchModel.value.startDate
                            .plusMonths(1),
                        marginalStartDate,
                    )
            }
            BarGraphSelectableTimeSpan.THREE_MONTHS -> {
                kcalIntakeBarGraph3MonthsCalendarSwitchModel.value =
                    get3MonthsCalendarPageSwitchUIModel(
                        kcalIntakeBarGraph3MonthsCalendarSwitchModel.value.startDate
                            .getRightDateForCalendarSwitch(3),
                        marginalStartDate,
                    )
            }
            BarGraphSelectableTimeSpan.SIX_MONTHS -> {
                kcalIntakeBarGraph6MonthsCalendarSwitchModel.value =
                    get6MonthsCalendarPageSwitchUIModel(
                        kcalIntakeBarGraph6MonthsCalendarSwitchModel.value.startDate
                            .getRightDateForCalendarSwitch(6),
                        marginalStartDate,
                    )
            }
            BarGraphSelectableTimeSpan.TWELVE_MONTHS -> {
                kcalIntakeBarGraph12MonthsCalendarSwitchModel.value =
                    getYearCalendarPageSwitchUIModel(
                        kcalIntakeBarGraph12MonthsCalendarSwitchModel.value.startDate
                            .plusYears(1),
                        marginalStartDate,
                    )
            }
        }

        tracking.trackLoggedFoodDateRangeChange(timeSpan = BarGraphSelectableTimeSpan.withTabIndex(selectedTab), left = false)
    }

    /**
     * The month, 3, 6 and 12 month switches keep their current start date and only take the new
     * marginal date, so a page the user had moved to is carried over.
     */
    private fun updateCalendarSwitches(marginalStartDate: Date) {
        // Each assignment is a new value on a switch flow. When it differs from the current one,
        // the matching collector refetches the bar-graph section once initialDataLoaded is true.
        kcalIntakeBarGraphMonthCalendarSwitchModel.value =
            getSingleMonthCalendarPageSwitchUIModel(
                kcalIntakeBarGraphMonthCalendarSwitchModel.value.startDate,
                marginalStartDate,
            )
        kcalIntakeBarGraph3MonthsCalendarSwitchModel.value =
            get3MonthsCalendarPageSwitchUIModel(kcalIntakeBarGraph3MonthsCalendarSwitchModel.value.startDate, marginalStartDate = marginalStartDate)

        kcalIntakeBarGraph6MonthsCalendarSwitchModel.value =
            get6MonthsCalendarPageSwitchUIModel(kcalIntakeBarGraph6MonthsCalendarSwitchModel.value.startDate, marginalStartDate = marginalStartDate)

        kcalIntakeBarGraph12MonthsCalendarSwitchModel.value =
            getYearCalendarPageSwitchUIModel(kcalIntakeBarGraph12MonthsCalendarSwitchModel.value.startDate, marginalStartDate = marginalStartDate)
    }

    /**
     * Read at click time, so paging uses the latest loaded marginal date, or the initial Date()
     * value before the first load finishes.
     */
    private val marginalStartDate: Date
        get() = marginalStartDateState.value

    fun onKcalIntakeBarGraphSectionTabSelected(tab: Int) {
        // The state is written before tracking; the tab collector reacts to it, not to the
        // tracking call.
        kcalIntakeBarGraphSectionSelectedTabState.value = tab

        tracking.trackLoggedFoodTimeSpanTabSelected(
            timeSpan = BarGraphSelectableTimeSpan.withTabIndex(tab),
        )
    }

    /**
     * Takes the tab as a parameter instead of reading selectedBarGraphSectionTab, so the caller
     * decides which switch is shown.
     */
    internal fun getDisplayedKcalIntakeBarGraphCalendarSwitchModel(
        selectedTab: Int,
    ) = when (BarGraphSelectableTimeSpan.withTabIndex(selectedTab)) {
        BarGraphSelectableTimeSpan.WEEK -> kcalIntakeBarGraphWeekCalendarSwitchModel.value
        BarGraphSelectableTimeSpan.MONTH -> kcalIntakeBarGraphMonthCalendarSwitchModel.value
        BarGraphSelectableTimeSpan.THREE_MONTHS -> kcalIntakeBarGraph3MonthsCalendarSwitchModel.value
        BarGraphSelectableTimeSpan.SIX_MONTHS -> kcalIntakeBarGraph6MonthsCalendarSwitchModel.value
        BarGraphSelectableTimeSpan.TWELVE_MONTHS -> kcalIntakeBarGraph12MonthsCalendarSwitchModel.value
    }

    /**
     * Returns null when the section has not loaded yet or the model for the selected span is null.
     */
    private fun getDisplayedKcalIntakeBarGraphModel(): ValueInTimeDayBarGraphUIModel? {
        return when (BarGraphSelectableTimeSpan.withTabIndex(selectedBarGraphSectionTab)) {
            BarGraphSelectableTimeSpan.WEEK -> kcalIntakeBarGraphSectionModelState.valueOrNull?.weekGraphModel
            BarGraphSelectableTimeSpan.MONTH -> kcalIntakeBarGraphSectionModelState.valueOrNull?.monthGraphModel
            BarGraphSelectableTimeSpan.THREE_MONTHS -> kcalIntakeBarGraphSectionModelState.valueOrNull?.threeMonthsGraphModel
            BarGraphSelectableTimeSpan.SIX_MONTHS -> kcalIntakeBarGraphSectionModelState.valueOrNull?.sixMonthsGraphModel
            BarGraphSelectableTimeSpan.TWELVE_MONTHS -> kcalIntakeBarGraphSectionModelState.valueOrNull?.twelveMonthsGraphModel
        }
    }

    fun selectKcalIntakeBarGraphBar(barIndex: Int?) {
        // A null index becomes -1, which is stored as selectedDataPointIndex and is how a null
        // selection reaches the graph model.
        val selectedBarIndex = barIndex ?: -1
        // Returns without change until the section has a loaded value.
        val graphSectionModel = kcalIntakeBarGraphSectionModelState.valueOrNull
            ?: return

        // Only the graph for the currently selected tab is copied. The other four graphs in the
        // section keep their own selected index.
        val newGraphModel = getDisplayedKcalIntakeBarGraphModel()?.copy(selectedDataPointIndex = selectedBarIndex)
        val newGraphSectionModel =
            when (BarGraphSelectableTimeSpan.withTabIndex(selectedBarGraphSectionTab)) {
                BarGraphSelectableTimeSpan.WEEK -> newGraphModel?.let {
                    graphSectionModel.copy(weekGraphModel = it)
                }
                BarGraphSelectableTimeSpan.MONTH -> newGraphModel?.let {
                    graphSectionModel.copy(monthGraphModel = it)
                }
                BarGraphSelectableTimeSpan.THREE_MONTHS -> newGraphModel?.let {
                    graphSectionModel.copy(threeMonthsGraphModel = it)
                }
                BarGraphSelectableTimeSpan.SIX_MONTHS -> newGraphModel?.let {
                    graphSectionModel.copy(sixMonthsGraphModel = it)
                }
                BarGraphSelectableTimeSpan.TWELVE_MONTHS -> newGraphModel?.let {
                    graphSectionModel.copy(twelveMonthsGraphModel = it)
                }
            }

        // If the displayed graph was null, nothing is written and the section keeps its previous
        // state.
        newGraphSectionModel?.let {
            kcalIntakeBarGraphSectionModelState = it.toStateValue()
        }
    }

    private fun trackScreenView(eventOrigin: EventOrigin) {
        tracking.trackLoggedFoodScreenView(origin = eventOrigin)
    }

    /**
     * Backed by the tab flow, so it reflects the last onKcalIntakeBarGraphSectionTabSelected call
     * even before its collector has run.
     */
    internal val selectedBarGraphSectionTab: Int
        get() = kcalIntakeBarGraphSectionSelectedTabState.value
}
