package se.ixdazo.viktklubb.features.user.insights.loggedactivity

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
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonElementUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.MonthlyActivityOverviewSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.TimeAndKcalBarGraphsSectionUIModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ExerciseTimeTrendHistory

class LoggedActivityInsightsRepository(
    private val api: ApiService,
    private val res: ContextResourcesProvider,
    private val insights: InsightsRepository,
) {
    /**
     * toDate defaults to the current moment, so the range is open-ended up to now unless a caller
     * bounds it.
     */
    suspend fun getKcalTrends(fromDate: Date, toDate: Date = Date.now()): CalorieTrends = api.getKcalTrends(fromDate, toDate)

    suspend fun getExerciseTimeTrend(fromDate: Date, toDate: Date = Date.now()): ExerciseTimeTrendHistory = api.getExerciseTimeTrend(fromDate, toDate)

    // The first logged weight marks when the user started using the service.
    suspend fun getStartOfServiceDate(): Date = api.getWeightTrendHistory().weights.first().day

    /**
     * Logged burned kcal takes precedence, so a day with an entry shows the activity icon even if
     * it lies in the future. Both sides are truncated to start of day, so today is never
     * FUTURE_EMPTY.
     */
    fun getActivityCalendarDayStatus(day: Date, trends: CalorieTrends): CalendarDayStatus {
        return when {
            trends.findKcalBurned(day) != null -> CalendarDayStatus.ICON_ACTIVITY
            day.withTimeAtStartOfDay().isAfter(Date.now().withTimeAtStartOfDay()) -> CalendarDayStatus.FUTURE_EMPTY
            else -> CalendarDayStatus.EMPTY
        }
    }

    /**
     * Expects the first day of a month. The day offsets run 0 until the month's length, e.g. 0..29
     * for a 30-day month, giving keys for the 1st through the 30th. Any other start date would
     * spill into the next month.
     */
    private suspend fun getBurnedKcalCalendarPageUIModel(firstDayOfMonth: Date, trends: CalorieTrends): CalendarPageUIModel = coroutineScope {
        val days = (0 until firstDayOfMonth.getMonthEnd().date.dayOfMonth).map { dayOfMonth ->
            val day = firstDayOfMonth.plusDays(dayOfMonth)
            day to getActivityCalendarDayStatus(day, trends)
        }.toMap()

        CalendarPageUIModel(
            id = firstDayOfMonth.time.toInt(),
            title = firstDayOfMonth.toMonthName(),
            days = days
        )
    }

    private suspend fun makeMonthlyOverviewSectionUIModel(
        firstDayOfMonth: Date,
        monthTrends: CalorieTrends,
    ): MonthlyActivityOverviewSectionUIModel = coroutineScope {
        val calendarPage = getBurnedKcalCalendarPageUIModel(firstDayOfMonth, monthTrends)
        // Paging forward is allowed only while the shown month starts before the current month, so
        // the current month is the last reachable page.
        val monthForwardInsightEnabled = Date.now().getMonthStart().isAfter(firstDayOfMonth)
        // This makes an API request on every call, and first() throws NoSuchElementException when
        // the weight history is empty, so building the section fails for a user with no weights.
        val monthBackwardsInsightEnabled = firstDayOfMonth.isAfter(getStartOfServiceDate())

        MonthlyActivityOverviewSectionUIModel(
            title = firstDayOfMonth.toMonthName().lowercase().replaceFirstChar { it.uppercase() },
            monthInsightModel = insights.getCalendarPageSwitchUIModel(
                firstDatePeriod = firstDayOfMonth,
                secondDatePeriod = Date.now(),
                monthForwardInsightEnabled = monthForwardInsightEnabled,
                monthBackwardsInsightEnabled = monthBackwardsInsightEnabled
            ),
            monthlyOverviewMonthDays = calendarPage.days,
        )
    }

    suspend fun getMonthlyOverviewSectionUIModel(selectedMonthlyOverviewMonth: Date): MonthlyActivityOverviewSectionUIModel = coroutineScope {
        // Any date within the month is normalised to its first day, and only that month's trends
        // are fetched.
        val firstDayOfMonth = selectedMonthlyOverviewMonth.getMonthStart()
        val monthTrends = getKcalTrends(firstDayOfMonth, firstDayOfMonth.endOfMonth)
        makeMonthlyOverviewSectionUIModel(firstDayOfMonth, monthTrends)
    }

    // Statuses for the seven days of the week containing fromDate.
    fun getLoggedActivityDaysStatuses(fromDate: Date, trends: CalorieTrends): Map<Date, CalendarDayStatus> {
        val weekStart = fromDate.getWeekStart()
        // The range 0..6 is inclusive, giving exactly seven consecutive days starting at the week
        // start.
        return (0..6).associate {
            val date = weekStart.plusDays(it)
            date to getActivityCalendarDayStatus(date, trends)
        }
    }

    suspend fun get4WeeksMinutesAndDaysComparisonUIModel(
        fromDate: Date,
        last5WeeksTrends: CalorieTrends,
    ): LeftRightComparisonUIModel = coroutineScope {
        val last4WeeksTrends = last5WeeksTrends.dropFirstWeek()
        // Titles use fromDate minus (5 - idx) weeks: the left half is labelled with the week start
        // four weeks back, the right half three weeks back.
        val (left, right) = listOf(last4WeeksTrends.dropLastWeek(), last4WeeksTrends.dropFirstWeek()).zip(1..2) { half, idx ->
            LeftRightComparisonElementUIModel(
                title = res.getString(R.string.user_insights_loggedactivity_weeks_start_template, fromDate.withWeeks(-(5 - idx)).weekStart.toDisplayString()),
                numberOfActivities = half.numberOfActiveDays,
                burnedKcals = half.totalKcalBurned.roundToInt(),
                workoutMinutes = half.totalExerciseTimeMinutes,
            )
        }
        LeftRightComparisonUIModel(left, right)
    }

    suspend fun getActivityKcalCalendarPageUIModel(firstDayOfMonth: Date, trends: CalorieTrends): CalendarPageUIModel = coroutineScope {
        getBurnedKcalCalendarPageUIModel(firstDayOfMonth, trends)
    }

    internal suspend fun get4WeeksComparisonUIModel(last4WeeksTrends: CalorieTrends): LeftRightComparisonUIModel = coroutineScope {
        // Unlike the dated variant above, the halves are labelled only by their index, 1 and 2.
        val (left, right) = listOf(last4WeeksTrends.dropLastWeek(), last4WeeksTrends.dropFirstWeek()).zip(1..2) { half, idx ->
            LeftRightComparisonElementUIModel.identity(
                identity = res.getString(R.string.user_insights_loggedactivity_week_index, idx),
                burnedKcals = half.totalKcalBurned.roundToInt(),
                workoutMinutes = half.totalExerciseTimeMinutes,
            )
        }
        LeftRightComparisonUIModel(left, right)
    }

    suspend fun getWeekCaloriesPerDayBarGraphUIModel(dateFrom: Date): ValueInTimeDayBarGraphUIModel = coroutineScope {
        // Fetches from the start of dateFrom's week up to now. The seven bars map one-to-one onto
        // seven day buckets.
        val trends = getKcalTrends(dateFrom.getWeekStart())
        val legend = (1..7).map { res.getString(R.string.user_insights_common_day_index, it) }
        insights.getBarGraphUIModel(
            firstPeriod = dateFrom.getWeekStart(),
            trends = trends,
            barsLegend = legend,
            barsCount = 7,
            bucketsCount = 7,
            bucketDivider = 1,
        )
    }

    suspend fun getWeekMinutesPerDayBarGraphUIModel(dateFrom: Date): ValueInTimeDayBarGraphUIModel = coroutineScope {
        val trends = getExerciseTimeTrend(dateFrom.getWeekStart())
        val legend = (1..7).map { res.getString(R.string.user_insights_common_day_index, it) }
        insights.getBarGraphUIModel(
            firstPeriod = dateFrom.getWeekStart(),
            trends = trends,
            barsLegend = legend,
            barsCount = 7,
            bucketsCount = 7,
            bucketDivider = 1,
        )
    }

    suspend fun getMonthCaloriesPerDayBarGraphUIModel(dateFrom: Date): ValueInTimeDayBarGraphUIModel = coroutineScope {
        val trends = getKcalTrends(dateFrom.getMonthStart())
        val weeksCount = 5
        // The number of days in dateFrom's month, which is used as the bucket count.
        val daysCount = dateFrom.getMonthEnd().date.dayOfMonth

        // One label per started week of the month. For 31 days this gives 1–7, 8–14, 15–21, 22–28
        // and 29–31, which is five labels for weeksCount bars.
        val legend = (1..daysCount).chunked(7).map { days ->
            val start = res.getString(R.string.user_insights_common_day_index, days.first())
            val end = res.getString(R.string.user_insights_common_day_index, days.last())
            res.getString(R.string.global_minto_list_separator_template, start, end)
        }
        insights.getBarGraphUIModel(
            firstPeriod = dateFrom.getMonthStart(),
            trends = trends,
            barsLegend = legend,
            barsCount = weeksCount,
            bucketsCount = daysCount,
            bucketDivider = 1,
        )
    }

    suspend fun getMonthMinutesPerDayBarGraphUIModel(dateFrom: Date): ValueInTimeDayBarGraphUIModel = coroutineScope {
        val trends = getExerciseTimeTrend(dateFrom.getMonthStart())
        val weeksCount = 5
        val daysCount = dateFrom.getMonthEnd().date.dayOfMonth

        val legend = (1..daysCount).chunked(7).map { days ->
            val start = res.getString(R.string.user_insights_common_day_index, days.first())
            val end = res.getString(R.string.user_insights_common_day_index, days.last())
            res.getString(R.string.global_minto_list_separator_template, start, end)
        }
        insights.getBarGraphUIModel(
            firstPeriod = dateFrom.getMonthStart(),
            trends = trends,
            barsLegend = legend,
            barsCount = weeksCount,
            bucketsCount = daysCount,
            bucketDivider = 1,
        )
    }

    suspend fun getMonthsCaloriesPerWeekBarGraphUIModel(dateFrom: Date, timeSpan: BarGraphSelectableTimeSpan): ValueInTimeDayBarGraphUIModel = coroutineScope {
        val monthsCount = timeSpan.monthsCount
        val weeksCount = 5
        // The range starts at the first day of the month before dateFrom's, moved back monthsCount
        // - 1 months. With dateFrom in May and monthsCount 3, this gives 1 February, so the range
        // covers February through April and leaves out the current month. toDate defaults to now.
        val trends = getKcalTrends(dateFrom.getMonthStart().previousMonth.withMonths(-(monthsCount - 1)))
        val legend = (1..weeksCount).map { res.getString(R.string.user_insights_common_week_index, it) }

        insights.getBarGraphUIModel(
            firstPeriod = dateFrom.getMonthStart().previousMonth.withMonths(-(monthsCount - 1)),
            trends = trends,
            barsLegend = legend,
            barsCount = weeksCount,
            bucketsCount = monthsCount * weeksCount,
            bucketDivider = 2,
        )
    }

    suspend fun getMonthsMinutesPerWeekBarGraphUIModel(dateFrom: Date, timeSpan: BarGraphSelectableTimeSpan): ValueInTimeDayBarGraphUIModel = coroutineScope {
        val monthsCount = timeSpan.monthsCount
        val weeksCount = 5
        val trends = getExerciseTimeTrend(dateFrom.getMonthStart().previousMonth.withMonths(-(monthsCount - 1)))
        val legend = (1..weeksCount).map { res.getString(R.string.user_insights_common_week_index, it) }

        insights.getBarGraphUIModel(
            firstPeriod = dateFrom.getMonthStart().previousMonth.withMonths(-(monthsCount - 1)),
            trends = trends,
            barsLegend = legend,
            barsCount = weeksCount,
            bucketsCount = monthsCount * weeksCount,
            bucketDivider = 2,
        )
    }

    suspend fun getYearCaloriesPerMonthBarGraphUIModel(dateFrom: Date): ValueInTimeDayBarGraphUIModel = coroutineScope {
        val monthsCount = 12
        // Twelve whole months ending with the previous month. With dateFrom in May, the range
        // starts on 1 May of the previous year.
        val trends = getKcalTrends(dateFrom.getMonthStart().previousMonth.withMonths(-(monthsCount - 1)))

        // Label i = 12 is the previous month and i = 1 is eleven months before it, matching the
        // fetched range. Only the month abbreviation is used, so the day of dateFrom does not
        // matter.
        val legend = (1..monthsCount).map { i ->
            dateFrom.previousMonth.withMonths(-(monthsCount - i)).toDateMonthAbbreviationOnly().replaceFirstChar { it.uppercase() }
        }

        insights.getBarGraphUIModel(
            firstPeriod = dateFrom.getMonthStart().previousMonth.withMonths(-(monthsCount - 1)),
            trends = trends,
            barsLegend = legend,
            barsCount = monthsCount,
            bucketsCount = monthsCount,
            bucketDivider = 1,
        )
    }

    suspend fun getYearMinutesPerMonthBarGraphUIModel(dateFrom: Date): ValueInTimeDayBarGraphUIModel = coroutineScope {
        val monthsCount = 12
        val trends = getExerciseTimeTrend(dateFrom.getMonthStart().previousMonth.withMonths(-(monthsCount - 1)))

        val legend = (1..monthsCount).map { i ->
            dateFrom.previousMonth.withMonths(-(monthsCount - i)).toDateMonthAbbreviationOnly().replaceFirstChar { it.uppercase() }
        }

        insights.getBarGraphUIModel(
            firstPeriod = dateFrom.getMonthStart().previousMonth.withMonths(-(monthsCount - 1)),
            trends = trends,
            barsLegend = legend,
            barsCount = monthsCount,
            bucketsCount = monthsCount,
            bucketDivider = 1,
        )
    }

    /**
     * The ten graphs are built one after another inside this scope, and each awaits its own
     * request, so the total time is the sum of all ten. The dates default to now, which shows the
     * current period for every tab.
     */
    internal suspend fun getTimeAndKcalBarGraphsSectionUIModel(
        weekGraphDateFrom: Date = Date.now(),
        monthGraphDateFrom: Date = Date.now(),
        threeMonthsGraphDateFrom: Date = Date.now(),
        sixMonthsGraphDateFrom: Date = Date.now(),
        twelveMonthsGraphDateFrom: Date = Date.now(),
        displayedSwitchModel: CalendarPageSwitchUIModel,
    ): TimeAndKcalBarGraphsSectionUIModel = coroutineScope {
        // Tab titles come from the shared helper, so their order has to match the order of the
        // graph fields below.
        val tabTitles = getBarGraphsInsightsTimeSpanTabTitles(res)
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

        TimeAndKcalBarGraphsSectionUIModel(
            tabTitles = tabTitles,
            monthInsightModel = displayedSwitchModel,
            weekMinutesPerDayBarGraphUIModel = weekMinutesPerDay,
            monthMinutesPerDayBarGraphUIModel = monthMinutesPerDay,
            threeMonthsMinutesPerWeekBarGraphUIModel = threeMonthsMinutesPerWeek,
            sixMonthsMinutesPerWeekBarGraphUIModel = sixMonthsMinutesPerWeek,
            yearMinutesPerMonthBarGraphUIModel = yearMinutesPerMonth,
            weekCaloriesPerDayBarGraphUIModel = weekCaloriesPerDay,
            monthCaloriesPerDayBarGraphUIModel = monthCaloriesPerDay,
            threeMonthsCaloriesPerWeekBarGraphUIModel = threeMonthsCaloriesPerWeek,
            sixMonthsCaloriesPerWeekBarGraphUIModel = sixMonthsCaloriesPerWeek,
            yearCaloriesPerMonthBarGraphUIModel = yearCaloriesPerMonth,
        )
    }
}
