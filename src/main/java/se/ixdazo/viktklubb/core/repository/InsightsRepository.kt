/*
 * Builds insight data for the UI: calorie trends, a seven-day mood map, weight and waist histories
 * grouped by month, calendar pages, and a week-versus-previous-weeks comparison. The suspend
 * fetchers call api and reshape the result. The calendar and comparison builders take
 * CalorieTrends that were already fetched and derive values for each day, treating a missing
 * intake, extra or recommendation as 0. getLoggedProgress and getLoggedPercentText exist both as
 * instance methods and in the companion, with the same bodies. Two extension functions on
 * ContextResourcesProvider give the localised titles for the time-span tabs.
 */
package se.ixdazo.viktklubb.core.repository

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope
import org.joda.time.DateTime
import org.joda.time.Days
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarDayStatus
import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraphModel
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayStatus
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarPageUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementType
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementsMonthUiModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.utils.NumberFormatter
import se.ixdazo.viktklubb.utils.ProgramUtils
import se.ixdazo.viktklubb.utils.UnitFormatter

class InsightsRepository(
    private val api: ApiService,
    private val unitFormatter: UnitFormatter,
    private val res: ContextResourcesProvider
) {
    suspend fun getUserProfile(): UserProfile? {
        return api.getUserProfile()
    }

    suspend fun getKcalTrends(
        fromDate: Date,
        toDate: Date = Date.now(),
    ) = api.getKcalTrends(fromDate, toDate)

    /**
     * Covers five calendar weeks, from the start of the week four weeks before fromDate's week to
     * the end of fromDate's week; getLoggedKcalComparisonUIModel expects trends over this kind of
     * range.
     */
    suspend fun getKcalTrendsFor5Weeks(fromDate: Date) =
        api.getKcalTrends(fromDate.getWeekStart().minusWeeks(4), fromDate.getWeekEnd())

    suspend fun getWeeklyMoodGraphData(): WeeklyMoodGraphModel {
        val start = DateTime.now().minusDays(6).toParcelableDate()
        val end = DateTime.now().toParcelableDate()
        val moodHistory = api.getMoodHistory(start, end)
        val ratings = mutableMapOf<Date, SmileyRating?>()

        // start is six days before now, so the inclusive range 0..6 yields seven dates ending
        // today.
        for (i in 0..Days.daysBetween(start.dateTime, end.dateTime).days) {
            val date = start.dateTime.plusDays(i).toParcelableDate()
            ratings[date] =
                moodHistory.ratings.firstOrNull {
                    // Days are matched by their formatted day string, so time of day is ignored. A
                    // day with no entry maps to null, and when several entries share a day the
                    // first one wins.
                    it.day.format("dd-MM-yyyy", false) == date.format("dd-MM-yyyy", false)
                }?.rating
        }
        return WeeklyMoodGraphModel(ratings = ratings)
    }

    suspend fun getMeasurementTrendHistoryUiModel(measurementType: MeasurementType): List<MeasurementsMonthUiModel> {
        val measurements =
            if (measurementType == MeasurementType.WEIGHT)
                // Any type other than WEIGHT fetches waist history, and its values are formatted
                // in cm below.
                api.getWeightTrendHistory().weights
            else
                api.getWaistTrendHistory().waists

        // Entries are sorted newest first, and groupBy keeps that encounter order, so months come
        // out newest first and entries within each month stay descending.
        return measurements
            .sortedByDescending { it.dayDateTime }
            .groupBy { it.dayDateTime.year() to it.dayDateTime.monthOfYear() }
            .map {
                // The key's month property carries the entry's full DateTime, so formatting it as
                // "MMMM yyyy" gives the group's label.
                val month =
                    it.key.second.dateTime.toParcelableDate().format("MMMM yyyy", false)
                val bodyMeasurements =
                    it.value.map { bodyMeasurement ->
                        BodyMeasurementUIModel(
                            valueText = if (measurementType == MeasurementType.WEIGHT)
                                unitFormatter.kg(bodyMeasurement.value)
                            else
                                unitFormatter.cm(bodyMeasurement.value),
                            date = bodyMeasurement.day
                        )
                    }
                MeasurementsMonthUiModel(month, bodyMeasurements)
            }
    }

    fun getCalendarBarDayStatus(
        day: Date,
        inRecommendedKcal: Boolean,
        isDone: Boolean,
        isAnythingLogged: Boolean,
    ): CalendarBarDayStatus {
        val today = day.isToday()
        // Branches are tested in order. A done, in-range day is DONE_IN_THE_RECOMMENDED even when
        // it is today. A past in-range day that is not done gets IN_THE_RECOMMENDED. Today, when
        // not matched earlier, is TODAY_IN_PROGRESS whatever has been logged.
        return when {
            inRecommendedKcal && isDone -> CalendarBarDayStatus.DONE_IN_THE_RECOMMENDED
            day.isInThePast() && inRecommendedKcal -> CalendarBarDayStatus.IN_THE_RECOMMENDED
            isDone && today -> CalendarBarDayStatus.TODAY_DONE_OFF_THE_RECOMMENDED
            isDone -> CalendarBarDayStatus.DONE_OFF_THE_RECOMMENDED
            today -> CalendarBarDayStatus.TODAY_IN_PROGRESS
            isAnythingLogged -> CalendarBarDayStatus.OFF_THE_RECOMMENDED
            else -> CalendarBarDayStatus.NONE
        }
    }

    fun getIntakeCalendarDayStatus(
        day: Date,
        inRecommendedKcal: Boolean,
        isAnythingLogged: Boolean,
        doneLogging: Boolean
    ): CalendarDayStatus {
        // Both sides are compared at the start of the day, so any time today counts as not in the
        // future.
        val isFutureEmpty =
            day.withTimeAtStartOfDay().isAfter(Date.now().withTimeAtStartOfDay())
        return when {
            inRecommendedKcal && doneLogging -> CalendarDayStatus.ICON_STAR

            // Any day with intake that misses the star gets TEXT, even a future one.
            isAnythingLogged -> CalendarDayStatus.TEXT

            (!isAnythingLogged && isFutureEmpty) -> CalendarDayStatus.FUTURE_EMPTY

            else -> CalendarDayStatus.EMPTY
        }
    }

    fun getIntakeCalendarDayStatus(day: Date, trends: CalorieTrends): CalendarDayStatus {
        val kcalIntake = trends.findKcalIntake(day)?.value ?: 0f
        val kcalRecommended = trends.findKcalRecommended(day)?.value ?: 0f

        // Missing values count as 0. A past day counts as done logging even without a done flag,
        // so a past day within tolerance earns the star.
        return getIntakeCalendarDayStatus(
            day = day,
            inRecommendedKcal = ProgramUtils.isKcalInRecommendedToleranceRange(kcalIntake, kcalRecommended),
            isAnythingLogged = kcalIntake > 0f,
            doneLogging = (day.isInThePast() || trends.findDoneLogging(day)?.value == true),
        )
    }

    fun getIntakeCalendarDayText(day: Date, trends: CalorieTrends): String {
        val kcalIntake = trends.findKcalIntake(day)?.value ?: 0f
        val kcalRecommended = trends.findKcalRecommended(day)?.value ?: 0f
        // ratio is intake divided by recommendation, or 0 when there is no recommendation, which
        // renders as "-100%".
        val ratio = if (kcalRecommended > 0) kcalIntake / kcalRecommended else 0f

        // Examples: 1800 of 2000 gives 0.9 and "-10%", 2300 of 2000 gives 1.15 and "+15%", and
        // exactly 2000 gives "0%". A ratio just above 1, such as 1.001, gives "+0%".
        return when {
            ratio < 1 -> "-"
            ratio > 1 -> "+"
            else -> ""
        } + abs(((1 - ratio) * 100).roundToInt()).toString() + "%"
    }

    suspend fun getIntakeKcalCalendarPageUIModel(
        firstDayOfMonth: Date,
        trends: CalorieTrends,
    ): CalendarPageUIModel = coroutineScope {
        CalendarPageUIModel(
            days = (1..firstDayOfMonth.daysInMonth).map {
                // Index 1 maps to firstDayOfMonth itself, so the caller must pass the first day of
                // the month to get one model per calendar day.
                val day = firstDayOfMonth.plusDays(it - 1)
                CalendarDayUIModel(
                    day = day,
                    status = getIntakeCalendarDayStatus(
                        day = day,
                        trends = trends
                    ),
                    text = getIntakeCalendarDayText(
                        day = day,
                        trends = trends
                    )
                )
            }
        )
    }

    internal suspend fun getLoggedKcalComparisonUIModel(
        startDate: Date,
        last5WeeksTrends: CalorieTrends
    ): LeftRightComparisonUIModel = coroutineScope {

        val numberFormatter = NumberFormatter()

        // Seven consecutive dates, starting at the selected week's start.
        val days = (0..6).map { startDate.getWeekStart().plusDays(it) }

        // There is no lower bound here, so the four-week window comes entirely from the range of
        // trends passed in, such as the one getKcalTrendsFor5Weeks fetches.
        val last4WeeksIntakeTrends =
            last5WeeksTrends.kcalintake
                .filter { it.date.isBefore(startDate.getWeekStart()) }
                .filter { it.value > 0f }

        val daysLoggedLast4Weeks =
            last4WeeksIntakeTrends.filter {
                // A day with intake counts as logged when isPastDay holds for it or when its
                // done-logging flag is true.
                it.date.isPastDay() || last5WeeksTrends.findDoneLogging(it.date)?.value == true
            }

        val last4WeeksLoggedKcalValues = daysLoggedLast4Weeks.map { it.value }

        val selectedWeekIntakeTrends =
            last5WeeksTrends.kcalintake
                .filter { it.date.isAfter(days.first().minusDays(1).withTimeAtEndOfDay()) }
                .filter { it.value > 0f }

        val daysLoggedSelectedWeek =
            selectedWeekIntakeTrends.filter {
                it.date.isPastDay() || last5WeeksTrends.findDoneLogging(it.date)?.value == true
            }

        val selectedWeekLoggedKcalValues = daysLoggedSelectedWeek.map { it.value }

        // An empty list gives 0 without calling averageSkip0. Both averages are then formatted
        // with no decimals.
        val averageLoggedKcal4PastWeeks =
            if (last4WeeksLoggedKcalValues.isNotEmpty()) {
                last4WeeksLoggedKcalValues.averageSkip0()
            } else {
                0f
            }
        val averageLoggedKcalSelectedWeek =
            if (selectedWeekLoggedKcalValues.isNotEmpty()) {
                selectedWeekLoggedKcalValues.averageSkip0()
            } else {
                0f
            }

        // The left side shows the selected week and the right side shows the weeks before it.
        LeftRightComparisonUIModel(
            leftTitle = res.getString(R.string.label_week_average),
            leftBigText =
                numberFormatter.formatNumber(averageLoggedKcalSelectedWeek, 0),
            leftSmallText =
                res.getString(R.string.label_kcal_per_day),
            rightTitle =
                res.getString(R.string.label_week_vs_month_logging_statistics_last_4_weeks),
            rightBigText =
                (numberFormatter.formatNumber(averageLoggedKcal4PastWeeks, 0)),
            rightSmallText =
                res.getString(R.string.label_kcal_per_day)
        )
    }

    suspend fun getWeightHistory(
        from: Date,
        to: Date = Date.now(),
        cutOutsideValues: Boolean = true
    ): List<Weight> {
        var weights = api.getWeightTrendHistory(from, to).weights
        if (cutOutsideValues) {
            // Keeps entries strictly after from minus one day and strictly before to plus one day.
            // Extra entries the API returns outside the range are dropped.
            weights = weights.filter { it.day.isAfter(from.minusDays(1)) }
            weights = weights.filter { it.day.isBefore(to.plusDays(1)) }
        }
        return weights
    }

    fun getLoggedProgress(trends: CalorieTrends, day: Date): Float {
        val eatenKcal = trends.findKcalIntake(day)?.value ?: 0f
        val kcalExtra = trends.findKcalExtra(day)?.value ?: 0f
        val recommended = trends.findKcalRecommended(day)?.value ?: 0f
        val totalRecommended = recommended + kcalExtra
        // Gives the share of the day's budget (recommendation plus extra) still left. For example,
        // 2000 recommended, 500 extra and 2000 eaten give (2500 − 2000) / 2500 = 0.2. Overeating
        // gives a negative value, and no budget gives 0.
        return if (totalRecommended != 0f) {
            (totalRecommended - eatenKcal) / totalRecommended
        } else {
            0f
        }
    }

    fun getLoggedPercentText(trends: CalorieTrends, day: Date): String {
        return getLoggedPercentText(getLoggedProgress(trends, day))
    }

    /**
     * These repeat the instance methods so that callers without a repository instance can use
     * them.
     */
    companion object {

        fun getLoggedProgress(trends: CalorieTrends, day: Date): Float {
            val eatenKcal = trends.findKcalIntake(day)?.value ?: 0f
            val kcalExtra = trends.findKcalExtra(day)?.value ?: 0f
            val recommended = trends.findKcalRecommended(day)?.value ?: 0f
            val totalRecommended = recommended + kcalExtra
            return if (totalRecommended != 0f) {
                (totalRecommended - eatenKcal) / totalRecommended
            } else {
                0f
            }
        }

        fun getLoggedPercentText(trends: CalorieTrends, day: Date): String {
            return getLoggedPercentText(getLoggedProgress(trends, day))
        }

        fun getLoggedPercentText(progress: Float): String {
            // Negated percentage, clamped so it never shows a full ±100%
            val percentage =
                (progress * 100).roundToInt().let {
                    // Only exactly ±100 is replaced. Examples: 0.2 gives "-20%", −0.15 gives
                    // "+15%", 1.0 (nothing eaten) gives "-99%", and −1.5 still gives "+150%".
                    if (it == 100) {
                        -99
                    } else if (it == -100) {
                        99
                    } else {
                        it * -1
                    }
                }

            // Positive values get an explicit plus sign; negative values already carry their minus
            // from the number.
            return if (percentage > 0) "+${percentage}%" else "${percentage}%"
        }
    }
}

/**
 * Five titles from one week to a year, in display order, so a tab's index matches its position
 * here.
 */
fun ContextResourcesProvider.getBarGraphsInsightsTimeSpanTabTitles() =
    listOf(
        getString(R.string.label_timespan_tab_1week),
        getString(R.string.label_timespan_tab_1month),
        getString(R.string.label_timespan_tab_3months),
        getString(R.string.label_timespan_tab_6months),
        getString(R.string.label_timespan_tab_year)
    )

/**
 * Five titles from one month to all time; unlike the bar-graph tabs, there is no one-week tab.
 */
fun ContextResourcesProvider.getBodyMeasuresLoggingInsightsTimeSpanTabTitles() =
    listOf(
        getString(R.string.label_timespan_tab_1month),
        getString(R.string.label_timespan_tab_3months),
        getString(R.string.label_timespan_tab_6months),
        getString(R.string.label_timespan_tab_year),
        getString(R.string.label_timespan_tab_all)
    )
