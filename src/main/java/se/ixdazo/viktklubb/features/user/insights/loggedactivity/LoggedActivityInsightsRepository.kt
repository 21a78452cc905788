/*
 * Serves the logged-activity insights screens. It fetches calorie and exercise-time trends from
 * ApiService, classifies calendar days by whether burned kcal was logged, and builds UI models for
 * calendars, comparisons and bar graphs. Most UI-model methods only forward to same-package
 * functions, or to loader classes that receive this repository, so the building itself happens
 * outside the class. getTimeAndKcalBarGraphsSectionUIModel collects ten graphs, kcal and minutes
 * for each of five time spans, plus the tab titles into one section model.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.features.user.insights.loggedactivity.getBurnedKcalCalendarPageUIModel as burnedKcalCalendarPage
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.makeMonthlyOverviewSectionUIModel as monthlyOverviewSection
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.getMonthlyOverviewSectionUIModel as monthlyOverviewSectionForMonth
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.getActivityKcalCalendarPageUIModel as activityKcalCalendarPage
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.get4WeeksComparisonUIModel as fourWeeksComparison
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.getMonthCaloriesPerDayBarGraphUIModel as monthCaloriesPerDayBarGraph
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.getMonthMinutesPerDayBarGraphUIModel as monthMinutesPerDayBarGraph
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.getYearMinutesPerMonthBarGraphUIModel as yearMinutesPerMonthBarGraph
import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.core.repository.getBarGraphsInsightsTimeSpanTabTitles
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayStatus
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarPageUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.MonthlyActivityOverviewSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.TimeAndKcalBarGraphsSectionUIModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ExerciseTimeTrendHistory

/**
 * res is internal rather than private, so other code in the module that holds this repository,
 * such as the loaders handed this, can read it.
 */
class LoggedActivityInsightsRepository(
    private val api: ApiService,
    internal val res: ContextResourcesProvider,
    private val insights: InsightsRepository,
) {
    /**
     * The default toDate is evaluated on each call, so omitting it always queries up to the
     * current moment.
     */
    suspend fun getKcalTrends(fromDate: Date, toDate: Date = Date.now()): CalorieTrends = api.getKcalTrends(fromDate, toDate)

    suspend fun getExerciseTimeTrend(fromDate: Date, toDate: Date = Date.now()): ExerciseTimeTrendHistory = api.getExerciseTimeTrend(fromDate, toDate)

    // The first logged weight marks when the user started using the service.
    suspend fun getStartOfServiceDate(): Date = api.getWeightTrendHistory().weights.first().day

    /**
     * The branch order matters: a day with logged burned kcal gets ICON_ACTIVITY even if it lies
     * in the future, and only unlogged days are split into future and empty.
     */
    fun getActivityCalendarDayStatus(day: Date, trends: CalorieTrends): CalendarDayStatus {
        return when {
            trends.findKcalBurned(day) != null -> CalendarDayStatus.ICON_ACTIVITY
            // Both sides are cut to the start of the day, so any time today is not after today. An
            // unlogged day today is EMPTY, and an unlogged day tomorrow is FUTURE_EMPTY.
            day.withTimeAtStartOfDay().isAfter(Date.now().withTimeAtStartOfDay()) -> CalendarDayStatus.FUTURE_EMPTY
            else -> CalendarDayStatus.EMPTY
        }
    }

    /**
     * The aliased import gives the same-package function a different name, so this call reaches
     * that function and does not call this method again.
     */
    private suspend fun getBurnedKcalCalendarPageUIModel(firstDayOfMonth: Date, trends: CalorieTrends): CalendarPageUIModel =
        burnedKcalCalendarPage(firstDayOfMonth, trends)

    private suspend fun makeMonthlyOverviewSectionUIModel(
        firstDayOfMonth: Date,
        monthTrends: CalorieTrends,
    ): MonthlyActivityOverviewSectionUIModel =
        monthlyOverviewSection(firstDayOfMonth, monthTrends)

    /**
     * The month argument is passed through unchanged, and no trends are fetched here.
     */
    suspend fun getMonthlyOverviewSectionUIModel(selectedMonthlyOverviewMonth: Date): MonthlyActivityOverviewSectionUIModel =
        monthlyOverviewSectionForMonth(selectedMonthlyOverviewMonth)

    // Statuses for the seven days of the week containing fromDate.
    fun getLoggedActivityDaysStatuses(fromDate: Date, trends: CalorieTrends): Map<Date, CalendarDayStatus> {
        // Which weekday counts as the start is decided by getWeekStart, so the map's first key may
        // fall before fromDate.
        val weekStart = fromDate.getWeekStart()
        // The offsets 0 to 6 give seven distinct dates, so the map always has exactly seven
        // entries.
        return (0..6).associate {
            val date = weekStart.plusDays(it)
            date to getActivityCalendarDayStatus(date, trends)
        }
    }

    /**
     * The arguments are passed in reverse order, trends first. That resolves to a different
     * function with that parameter order rather than to this method.
     */
    suspend fun get4WeeksMinutesAndDaysComparisonUIModel(
        fromDate: Date,
        last5WeeksTrends: CalorieTrends,
    ): LeftRightComparisonUIModel =
        get4WeeksMinutesAndDaysComparisonUIModel(last5WeeksTrends, fromDate)

    suspend fun getActivityKcalCalendarPageUIModel(firstDayOfMonth: Date, trends: CalorieTrends): CalendarPageUIModel =
        activityKcalCalendarPage(firstDayOfMonth, trends)

    /**
     * The parameter is named for four weeks, while the public comparison above receives five weeks
     * of trends.
     */
    internal suspend fun get4WeeksComparisonUIModel(last4WeeksTrends: CalorieTrends): LeftRightComparisonUIModel =
        fourWeeksComparison(last4WeeksTrends)

    /**
     * Each call builds a new loader bound to this repository, so no graph state is kept between
     * calls.
     */
    suspend fun getWeekCaloriesPerDayBarGraphUIModel(dateFrom: Date): ValueInTimeDayBarGraphUIModel =
        WeekCaloriesPerDayBarGraphUiModelLoader(dateFrom, this).load()

    suspend fun getWeekMinutesPerDayBarGraphUIModel(dateFrom: Date): ValueInTimeDayBarGraphUIModel =
        WeekMinutesPerDayBarGraphUiModelLoader(dateFrom, this).load()

    suspend fun getMonthCaloriesPerDayBarGraphUIModel(dateFrom: Date): ValueInTimeDayBarGraphUIModel =
        monthCaloriesPerDayBarGraph(dateFrom)

    suspend fun getMonthMinutesPerDayBarGraphUIModel(dateFrom: Date): ValueInTimeDayBarGraphUIModel =
        monthMinutesPerDayBarGraph(dateFrom)

    /**
     * Swapping the argument order selects the function that takes the time span first. The same
     * pattern serves both the three- and six-month graphs.
     */
    suspend fun getMonthsCaloriesPerWeekBarGraphUIModel(dateFrom: Date, timeSpan: BarGraphSelectableTimeSpan): ValueInTimeDayBarGraphUIModel =
        getMonthsCaloriesPerWeekBarGraphUIModel(timeSpan, dateFrom)

    suspend fun getMonthsMinutesPerWeekBarGraphUIModel(dateFrom: Date, timeSpan: BarGraphSelectableTimeSpan): ValueInTimeDayBarGraphUIModel =
        getMonthsMinutesPerWeekBarGraphUIModel(timeSpan, dateFrom)

    suspend fun getYearCaloriesPerMonthBarGraphUIModel(dateFrom: Date): ValueInTimeDayBarGraphUIModel =
        YearCaloriesPerMonthBarGraphUiModelLoader(dateFrom, this).load()

    suspend fun getYearMinutesPerMonthBarGraphUIModel(dateFrom: Date): ValueInTimeDayBarGraphUIModel =
        yearMinutesPerMonthBarGraph(dateFrom)

    /**
     * Each date defaults to Date.now() on its own, so callers pass only the spans they have paged
     * away from. displayedSwitchModel has no default and must always be given.
     */
    internal suspend fun getTimeAndKcalBarGraphsSectionUIModel(
        weekGraphDateFrom: Date = Date.now(),
        monthGraphDateFrom: Date = Date.now(),
        threeMonthsGraphDateFrom: Date = Date.now(),
        sixMonthsGraphDateFrom: Date = Date.now(),
        twelveMonthsGraphDateFrom: Date = Date.now(),
        displayedSwitchModel: CalendarPageSwitchUIModel,
    ): TimeAndKcalBarGraphsSectionUIModel = coroutineScope {
        // Nothing here is started with async, so inside coroutineScope the title lookup and the
        // ten graph loads run one after another in the written order. The scope returns only after
        // all of them finish.
        val tabTitles = res.getBarGraphsInsightsTimeSpanTabTitles()
        // The kcal and minutes graphs for the same span share one date, so both charts on a tab
        // show the same period.
        val weekCaloriesPerDay = getWeekCaloriesPerDayBarGraphUIModel(weekGraphDateFrom)
        val monthCaloriesPerDay = getMonthCaloriesPerDayBarGraphUIModel(monthGraphDateFrom)
        val threeMonthsCaloriesPerWeek = getMonthsCaloriesPerWeekBarGraphUIModel(threeMonthsGraphDateFrom, BarGraphSelectableTimeSpan.THREE_MONTHS)
        val sixMonthsCaloriesPerWeek = getMonthsCaloriesPerWeekBarGraphUIModel(sixMonthsGraphDateFrom, BarGraphSelectableTimeSpan.SIX_MONTHS)
        val yearCaloriesPerMonth = getYearCaloriesPerMonthBarGraphUIModel(twelveMonthsGraphDateFrom)

        val weekMinutesPerDay = getWeekMinutesPerDayBarGraphUIModel(weekGraphDateFrom)
        val monthMinutesPerDay = getMonthMinutesPerDayBarGraphUIModel(monthGraphDateFrom)
        val threeMonthsMinutesPerWeek = getMonthsMinutesPerWeekBarGraphUIModel(threeMonthsGraphDateFrom, BarGraphSelectableTimeSpan.THREE_MONTHS)
        val sixMonthsMinutesPerWeek = getMonthsMinutesPerWeekBarGraphUIModel(sixMonthsGraphDateFrom, BarGraphSelectableTimeSpan.SIX_MONTHS)
        val yearMinutesPerMonth = getYearMinutesPerMonthBarGraphUIModel(twelveMonthsGraphDateFrom)

        // Each minutes and kcal pair is matched to the span named in its constructor parameter.
        // The displayed switch model is passed through untouched.
        TimeAndKcalBarGraphsSectionUIModel(
            tabTitles = tabTitles,
            calendarPageSwitchModel = displayedSwitchModel,
            minutesWeekGraphModel = weekMinutesPerDay,
            minutesMonthGraphModel = monthMinutesPerDay,
            minutesThreeMonthsGraphModel = threeMonthsMinutesPerWeek,
            minutesSixMonthsGraphModel = sixMonthsMinutesPerWeek,
            minutesTwelveMonthsGraphModel = yearMinutesPerMonth,
            kcalWeekGraphModel = weekCaloriesPerDay,
            kcalMonthGraphModel = monthCaloriesPerDay,
            kcalThreeMonthsGraphModel = threeMonthsCaloriesPerWeek,
            kcalSixMonthsGraphModel = sixMonthsCaloriesPerWeek,
            kcalTwelveMonthsGraphModel = yearCaloriesPerMonth,
        )
    }
}
