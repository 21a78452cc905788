/*
 * Builds the data for the steps and distance insights screen. It loads movement history from
 * Google Fit, starting on the first weight trend day, and decides whether distance counts as
 * synced. It then assembles bar-graph models and calendar page switches for five time spans. Each
 * span's graph is built by a top-level builder function, which receives this repository or its
 * resources. The graph list and the switch list use the same span order (week, month, three
 * months, six months, twelve months), and the arrow methods move a span's start date by one span
 * length.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import kotlinx.coroutines.coroutineScope
import se.ixdazo.viktklubb.core.compose.components.get3MonthsCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.get6MonthsCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getSingleMonthCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getWeekCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.getYearCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.extensions.averageIntSkip0
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.getBarGraphsInsightsTimeSpanTabTitles
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.steps.composables.StepsAndDistanceBarGraphsSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.steps.composables.StepsAndDistanceValuesUIModel
import se.ixdazo.viktklubb.model.Date

/**
 * The builder functions receive this instance, so they can reach the API, Google Fit and resources
 * through it.
 */
class StepsInsightsRepository(
    private val api: ApiService,
    val googleFitRepository: GoogleFitRepository,
    val res: ContextResourcesProvider,
) {
    /**
     * The earliest date any graph can reach is the day of the first weight trend entry; first()
     * throws NoSuchElementException if the weights list is empty.
     */
    suspend fun getMarginalStartDate(): Date {
        val trendHistory = api.getWeightTrendHistory()
        return (trendHistory.weights.first()).day
    }

    /**
     * Returns one MovementModel per date, from the start date through today, as keyed by
     * GoogleFitRepository.
     */
    suspend fun getStepsAndDistanceHistory(marginalStartDate: Date): Map<Date, MovementModel> {
        return googleFitRepository.getUserMovementForInterval(marginalStartDate, Date.now())
    }

    // Distance counts as not synced when Google Fit is connected but the recent average distance is zero
    fun isDistanceSynced(history: Map<Date, MovementModel>): Boolean {
        // The window keeps dates strictly after the day before the week start five weeks back, so
        // that week start is included: about five full weeks plus the current partial week. The
        // average of the distances in metres is divided by 1000 to give kilometres.
        val averageWeeklyDistance =
            history.filterKeys { it.isAfter(Date.now().getWeekStart().minusWeeks(5).minusDays(1)) }.values.map { it.distanceInMeters }.averageIntSkip0() / 1000f
        // The connection flag is read only from the first entry; an empty history gives false.
        val googleFitConnected = history.values.firstOrNull()?.googleFitConnected ?: false
        // Returns false only when Google Fit is connected and the average is exactly zero, so an
        // empty or disconnected history counts as synced.
        return !(googleFitConnected && averageWeeklyDistance == 0.0f)
    }

    /**
     * Each span has its own start date, defaulting to today, and the five models are built one
     * after another. The selected tab and displayed switch model are passed through unchanged, and
     * tab titles come from resources.
     */
    internal suspend fun getStepsAndDistanceUIModel(
        history: Map<Date, MovementModel>,
        marginalStartDate: Date,
        weekGraphDateFrom: Date = Date.now(),
        monthGraphDateFrom: Date = Date.now(),
        threeMonthsGraphDateFrom: Date = Date.now(),
        sixMonthsGraphDateFrom: Date = Date.now(),
        twelveMonthsGraphDateFrom: Date = Date.now(),
        selectedTimeSpanTab: BarGraphSelectableTimeSpan,
        displayedSwitchModel: CalendarPageSwitchUIModel,
        isDistanceSynced: Boolean,
    ): StepsAndDistanceBarGraphsSectionUIModel = coroutineScope {
        val tabs = res.getBarGraphsInsightsTimeSpanTabTitles()

        val weeklyGraphModel = getGraphModel(
            entireHistory = history,
            startDate = weekGraphDateFrom,
            marginalStartDate = marginalStartDate,
            timeSpan = BarGraphSelectableTimeSpan.WEEK,
            isDistanceSynced = isDistanceSynced,
        )
        val monthlyGraphModel = getGraphModel(
            entireHistory = history,
            startDate = monthGraphDateFrom,
            marginalStartDate = marginalStartDate,
            timeSpan = BarGraphSelectableTimeSpan.MONTH,
            isDistanceSynced = isDistanceSynced,
        )
        val threeMonthsGraphModel = getGraphModel(
            entireHistory = history,
            startDate = threeMonthsGraphDateFrom,
            marginalStartDate = marginalStartDate,
            timeSpan = BarGraphSelectableTimeSpan.THREE_MONTHS,
            isDistanceSynced = isDistanceSynced,
        )
        val sixMonthsGraphModel = getGraphModel(
            entireHistory = history,
            startDate = sixMonthsGraphDateFrom,
            marginalStartDate = marginalStartDate,
            timeSpan = BarGraphSelectableTimeSpan.SIX_MONTHS,
            isDistanceSynced = isDistanceSynced,
        )
        val twelveMonthsGraphModel = getGraphModel(
            entireHistory = history,
            startDate = twelveMonthsGraphDateFrom,
            marginalStartDate = marginalStartDate,
            timeSpan = BarGraphSelectableTimeSpan.TWELVE_MONTHS,
            isDistanceSynced = isDistanceSynced,
        )
        // The graph models are listed in the same span order that makeCalendarSwitches uses.
        StepsAndDistanceBarGraphsSectionUIModel(
            tabTitles = tabs,
            selectedTimeSpanTab = selectedTimeSpanTab,
            calendarPageSwitchModel = displayedSwitchModel,
            graphsModels = listOf(
                weeklyGraphModel,
                monthlyGraphModel,
                threeMonthsGraphModel,
                sixMonthsGraphModel,
                twelveMonthsGraphModel,
            )
        )
    }

    /**
     * Aligns the start date to the boundary each span needs before building its switch; only the
     * week switch takes no marginal start date.
     */
    internal fun makeCalendarSwitches(
        marginalStartDate: Date,
        startDate: Date = Date.now(),
    ): List<CalendarPageSwitchUIModel> {
        val switchForCurrentWeek = getWeekCalendarPageSwitchUIModel(
            startDate = startDate.getWeekStart(),
            id = BarGraphSelectableTimeSpan.WEEK,
        )

        val switchForCurrentMonth = getSingleMonthCalendarPageSwitchUIModel(
            startDate = startDate.getMonthStart(),
            marginalStartDate = marginalStartDate,
            id = BarGraphSelectableTimeSpan.MONTH,
        )

        // The second getMonthEnd puts the date on a month end whatever day minusMonths lands on,
        // so adding one day gives the first of a month. For 15 May: 31 May, then end of February,
        // then 1 March, giving a March to May window that includes the current month.
        val switchFor3Months = get3MonthsCalendarPageSwitchUIModel(
            startDate = startDate.getMonthEnd().minusMonths(3).getMonthEnd().plusDays(1),
            marginalStartDate = marginalStartDate,
            id = BarGraphSelectableTimeSpan.THREE_MONTHS,
        )

        val switchFor6Months = get6MonthsCalendarPageSwitchUIModel(
            startDate = startDate.getLeftDateForCalendarSwitch(6),
            marginalStartDate = marginalStartDate,
            id = BarGraphSelectableTimeSpan.SIX_MONTHS,
        )

        // The twelve-month switch covers the calendar year, not the last twelve months.
        val switchFor12Months = getYearCalendarPageSwitchUIModel(
            startDate = startDate.getYearStart(),
            marginalStartDate = marginalStartDate,
            id = BarGraphSelectableTimeSpan.TWELVE_MONTHS,
        )

        return listOf(
            switchForCurrentWeek,
            switchForCurrentMonth,
            switchFor3Months,
            switchFor6Months,
            switchFor12Months,
        )
    }

    /**
     * Passes dateFrom as given, without the alignment makeCalendarSwitches applies, so callers
     * supply a date already on the span's boundary. The week switch ignores marginalStartDate.
     */
    fun makeCalendarPageSwitchUIModel(
        timeSpanTab: BarGraphSelectableTimeSpan,
        dateFrom: Date,
        marginalStartDate: Date,
    ) = when (timeSpanTab) {
        BarGraphSelectableTimeSpan.WEEK -> getWeekCalendarPageSwitchUIModel(dateFrom, timeSpanTab)
        BarGraphSelectableTimeSpan.MONTH -> getSingleMonthCalendarPageSwitchUIModel(dateFrom, marginalStartDate, timeSpanTab)
        BarGraphSelectableTimeSpan.THREE_MONTHS -> get3MonthsCalendarPageSwitchUIModel(dateFrom, marginalStartDate, timeSpanTab)
        BarGraphSelectableTimeSpan.SIX_MONTHS -> get6MonthsCalendarPageSwitchUIModel(dateFrom, marginalStartDate, timeSpanTab)
        BarGraphSelectableTimeSpan.TWELVE_MONTHS -> getYearCalendarPageSwitchUIModel(dateFrom, marginalStartDate, timeSpanTab)
    }

    /**
     * buildGraphModel takes its arguments in a different order (history, span, start date, sync
     * flag, marginal date) than this wrapper declares them.
     */
    internal suspend fun getGraphModel(
        entireHistory: Map<Date, MovementModel>,
        marginalStartDate: Date,
        startDate: Date,
        timeSpan: BarGraphSelectableTimeSpan,
        isDistanceSynced: Boolean,
    ): StepsAndDistanceValuesUIModel = coroutineScope {
        buildGraphModel(entireHistory, timeSpan, startDate, isDistanceSynced, marginalStartDate)
    }

    /**
     * The week builders receive the repository itself rather than individual dependencies.
     */
    internal suspend fun getWeekStepsPerDayBarGraphUIModel(
        dateFrom: Date,
        history: Map<Date, MovementModel>,
    ): ValueInTimeDayBarGraphUIModel = coroutineScope {
        buildWeekStepsPerDayGraph(dateFrom, history, this@StepsInsightsRepository)
    }

    internal suspend fun getWeekDistancePerDayBarGraphUIModel(
        dateFrom: Date,
        history: Map<Date, MovementModel>,
    ): ValueInTimeDayBarGraphUIModel = coroutineScope {
        buildWeekDistancePerDayGraph(dateFrom, history, this@StepsInsightsRepository)
    }

    internal suspend fun getMonthStepsPerDayBarGraphUIModel(
        dateFrom: Date,
        history: Map<Date, MovementModel>,
    ): ValueInTimeDayBarGraphUIModel = coroutineScope {
        // This call has three arguments, so Kotlin resolves it to the top-level overload of the
        // same name, not to this two-parameter member; it does not recurse.
        getMonthStepsPerDayBarGraphUIModel(dateFrom, history, this@StepsInsightsRepository)
    }

    internal suspend fun getMonthDistancePerDayBarGraphUIModel(
        dateFrom: Date,
        history: Map<Date, MovementModel>,
    ): ValueInTimeDayBarGraphUIModel = coroutineScope {
        // Unlike the other builders, this one receives no repository or resources.
        buildMonthDistancePerDayModel(dateFrom, history)
    }

    internal suspend fun getMonthsStepsPerWeekBarGraphUIModel(
        dateFrom: Date,
        timeSpan: BarGraphSelectableTimeSpan,
        history: Map<Date, MovementModel>,
    ): ValueInTimeDayBarGraphUIModel = coroutineScope {
        // This four-argument call resolves to the top-level function of the same name. Note that
        // timeSpan comes first there, while this member takes dateFrom first.
        getMonthsStepsPerWeekBarGraphUIModel(timeSpan, dateFrom, history, this@StepsInsightsRepository)
    }

    internal suspend fun getMonthsDistancePerWeekBarGraphUIModel(
        dateFrom: Date,
        timeSpan: BarGraphSelectableTimeSpan,
        history: Map<Date, MovementModel>,
    ): ValueInTimeDayBarGraphUIModel = coroutineScope {
        // Resolves to the top-level four-argument overload, with timeSpan passed before dateFrom.
        getMonthsDistancePerWeekBarGraphUIModel(timeSpan, dateFrom, history, this@StepsInsightsRepository)
    }

    internal suspend fun getYearStepsPerMonthBarGraphUIModel(
        dateFrom: Date,
        history: Map<Date, MovementModel>,
    ): ValueInTimeDayBarGraphUIModel = coroutineScope {
        // This builder gets Android resources from the provider's context instead of the
        // repository.
        getYearStepsPerMonthBarGraphUIModel(dateFrom, history, res.context.resources)
    }

    internal suspend fun getYearDistancePerMonthBarGraphUIModel(
        dateFrom: Date,
        history: Map<Date, MovementModel>,
    ): ValueInTimeDayBarGraphUIModel = coroutineScope {
        buildYearDistancePerMonthGraph(dateFrom, history, this@StepsInsightsRepository)
    }

    /**
     * Moves one span length back without realigning the date or checking it against the marginal
     * start date. For example, the three-month tab moves 1 March to 1 December.
     */
    fun updateDateFromOnLeftArrowClick(
        dateFrom: Date,
        selectedTimeSpanTab: BarGraphSelectableTimeSpan
    ): Date {
        return when (selectedTimeSpanTab) {
            BarGraphSelectableTimeSpan.WEEK -> dateFrom.minusWeeks(1)
            BarGraphSelectableTimeSpan.MONTH -> dateFrom.minusMonths(1)
            BarGraphSelectableTimeSpan.THREE_MONTHS -> dateFrom.minusMonths(3)
            BarGraphSelectableTimeSpan.SIX_MONTHS -> dateFrom.minusMonths(6)
            BarGraphSelectableTimeSpan.TWELVE_MONTHS -> dateFrom.minusYears(1)
        }
    }

    /**
     * Mirror of the left-arrow step. It does not stop at today, so callers decide whether the
     * forward move is allowed.
     */
    fun updateDateFromOnRightArrowClick(
        dateFrom: Date,
        selectedTimeSpanTab: BarGraphSelectableTimeSpan
    ): Date {
        return when (selectedTimeSpanTab) {
            BarGraphSelectableTimeSpan.WEEK -> dateFrom.plusWeeks(1)
            BarGraphSelectableTimeSpan.MONTH -> dateFrom.plusMonths(1)
            BarGraphSelectableTimeSpan.THREE_MONTHS -> dateFrom.plusMonths(3)
            BarGraphSelectableTimeSpan.SIX_MONTHS -> dateFrom.plusMonths(6)
            BarGraphSelectableTimeSpan.TWELVE_MONTHS -> dateFrom.plusYears(1)
        }
    }
}
