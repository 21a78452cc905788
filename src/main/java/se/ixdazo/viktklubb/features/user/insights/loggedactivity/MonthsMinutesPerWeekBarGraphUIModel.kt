/*
 * Builds a bar graph model of daily exercise minutes over one, three, six or twelve months.
 * Exercise time is fetched once for the range. Days are grouped into consecutive runs sharing a
 * week of year, and each run becomes one bar holding its average with a 30-minute daily goal. Six
 * months also switches the axis to six month-only labels at explicit bar indexes. Other spans use
 * five day-and-month labels. The model also carries the goal as a badge and a recommended-minutes
 * text.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageIntSkip0
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

suspend fun LoggedActivityInsightsRepository.getMonthsMinutesPerWeekBarGraphUIModel(
    timeSpan: BarGraphSelectableTimeSpan,
    dateFrom: Date
): ValueInTimeDayBarGraphUIModel {
    // Any span other than the three listed falls back to one month.
    val months = when (timeSpan) {
        BarGraphSelectableTimeSpan.THREE_MONTHS -> 3
        BarGraphSelectableTimeSpan.SIX_MONTHS -> 6
        BarGraphSelectableTimeSpan.TWELVE_MONTHS -> 12
        else -> 1
    }
    // The range ends one day before the month start of dateFrom plus the month count.
    val dateTo = dateFrom.plusMonths(months).getMonthStart().minusDays(1)
    val exerciseTimeTrend = getExerciseTimeTrend(dateFrom, dateTo)
    val weekToBarMap = mutableMapOf<Int, MutableList<ValueInTimeGraphDataPoint>>()

    val xAxisMaxLabels = if (months == 6) 6 else 5
    val xAxisFormatter = MonthsXAxisFormatter(xAxisFormatterPattern = if (months == 6) "MMM" else "d MMM")

    // Serves as each bar's recommended value and as the badge. The extra text gets the literal
    // "30" instead, so the two must change together.
    val minutesGoalDaily = 30.0f

    var d = dateFrom
    // Starts at -1 so that the first week's increment gives bar 0.
    var barIndex = -1
    var lastWeekOfYear: Int? = null
    // The comparison is against dateTo plus one day, so dateTo itself is included.
    while (d.isBefore(dateTo.plusDays(1))) {
        val weekOfYear = d.weekOfYear
        // A missing entry or null minutes counts as 0, which averageSkip0 then leaves out of the
        // bar average.
        val reported = exerciseTimeTrend.findExerciseMinutes(d)?.minutes?.toFloat() ?: 0.0f

        // lastWeekOfYear starts as null, so the first day always opens bar 0.
        if (weekOfYear != lastWeekOfYear) {
            barIndex++
            lastWeekOfYear = weekOfYear
            weekToBarMap[barIndex] = mutableListOf()
        }

        weekToBarMap[barIndex]?.add(
            ValueInTimeGraphDataPoint(
                value = reported,
                day = d,
                type = ValueInTimeBarType.WEEKLY
            )
        )

        d = d.plusDays(1)
    }

    // mutableMapOf keeps insertion order, so bars come out in date order, one per consecutive week.
    val allBars = weekToBarMap.values.map { dataPoints ->
        val average = dataPoints.map { it.value }.averageSkip0()
        ValueInTimeGraphDataPoint(
            value = average,
            day = dataPoints.first().day,
            type = ValueInTimeBarType.WEEKLY,
            recommendedValue = minutesGoalDaily
        )
    }

    // For six months, this keeps the index of the first bar seen in each month of the year. The
    // other spans pass null.
    val labelAxisStartingPoints =
        if (months == 6) {
            allBars
                .distinctBy { it.day.monthOfYear }
                .map { allBars.indexOf(it) }
        } else {
            null
        }

    // The headline average comes from the raw integer minutes, not from the weekly bars.
    val average = exerciseTimeTrend.exerciseMinutes.map { it.minutes }.averageIntSkip0()

    return ValueInTimeDayBarGraphUIModel(
        dataPoints = allBars,
        timeSpan = timeSpan,
        averageValue = average,
        yUnit = res.getString(R.string.label_minutes_per_day),
        recommendedValuesBadgesValues = listOf(minutesGoalDaily),
        extraText = res.getString(R.string.template_recommended_minutes_daily, "30"),
        displayedXIndexes = labelAxisStartingPoints,
        xAxisLabelsCount = xAxisMaxLabels,
        xAxisFormatter = xAxisFormatter
    )
}
