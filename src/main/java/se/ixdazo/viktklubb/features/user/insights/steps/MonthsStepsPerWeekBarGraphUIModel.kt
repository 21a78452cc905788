/*
 * Builds a weekly step-count bar chart covering one, three, six or twelve whole months from
 * dateFrom. The function walks every day up to the end date and reads steps from the history map,
 * using 0 for days with no entry. Days are bucketed by a week index that advances on each
 * week-of-year change. Each bucket is reduced with averageSkip0 into one bar, dated by its first
 * day and given a fixed target of 600. The headline average is computed from the raw daily step
 * entries in the span, not from the weekly bars.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageIntSkip0
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

suspend fun getMonthsStepsPerWeekBarGraphUIModel(
    timeSpan: BarGraphSelectableTimeSpan,
    dateFrom: Date,
    history: Map<Date, MovementModel>,
    repository: StepsInsightsRepository,
): ValueInTimeDayBarGraphUIModel {
    // Spans other than three, six or twelve months, such as MONTH, fall back to a single month.
    val monthsBeforeEndDate = when (timeSpan) {
        BarGraphSelectableTimeSpan.THREE_MONTHS -> 3
        BarGraphSelectableTimeSpan.SIX_MONTHS -> 6
        BarGraphSelectableTimeSpan.TWELVE_MONTHS -> 12
        else -> 1
    }

    // For example, dateFrom on 10 Jun with 6 months gives 10 Dec, then 1 Dec, then 30 Nov as the
    // last included day.
    val dateTo = dateFrom.plusMonths(monthsBeforeEndDate).getMonthStart().minusDays(1)

    val applicableRange = history
        .filterKeys { it.isAfter(dateFrom.minusDays(1)) && it.isBefore(dateTo.plusDays(1)) }

    // Keyed by a running week index that steps on each week-of-year change; mutableMapOf keeps
    // insertion order, so bars come out in the order weeks are first met.
    val weeklyDataPoints = mutableMapOf<Int, List<ValueInTimeGraphDataPoint>>()
    val targetIndex = if (monthsBeforeEndDate == 6) 6 else 5
    val xAxisDateFormat = if (monthsBeforeEndDate == 6) "MMM" else "d MMM"

    var dateInRange = dateFrom
    var weekIndex = 0
    // Starting from dateFrom's own week means the first day never advances the index, so bucket 0
    // holds the first, possibly partial, week.
    var previousWeekOfYear = dateFrom.weekOfYear
    while (dateInRange.isBefore(dateTo.plusDays(1))) {
        val weekNumber = dateInRange.weekOfYear
        if (weekNumber != previousWeekOfYear) {
            weekIndex++
            previousWeekOfYear = weekNumber
        }
        // Lookup uses the start-of-day key, and missing days give a zero step value.
        val value = applicableRange[dateInRange.withTimeAtStartOfDay()]?.steps?.toFloat() ?: 0f
        val dataPoint = ValueInTimeGraphDataPoint(
            value = value,
            day = dateInRange,
            type = ValueInTimeBarType.WEEKLY,
        )

        // Each append creates a new list that is written back under the current week index.
        weeklyDataPoints[weekIndex] = weeklyDataPoints[weekIndex]?.plus(dataPoint) ?: listOf(dataPoint)
        dateInRange = dateInRange.plusDays(1)
    }

    val dataPoints = weeklyDataPoints.values.map { chunk ->
        val value = chunk.map { it.value }.averageSkip0()
        val day = chunk.first().day
        ValueInTimeGraphDataPoint(
            value = value,
            day = day,
            type = ValueInTimeBarType.WEEKLY,
            recommendedValue = 600f,
        )
    }

    // For six-month spans, the first bar of each month is mapped to its index, and only those
    // indexes are labelled, with the month name. Other spans pass null.
    val highlightedLabels = if (monthsBeforeEndDate == 6) {
        dataPoints
            .distinctBy { it.day.monthOfYear }
            .map { dataPoints.indexOf(it) }
    } else {
        null
    }

    // Entries from every recorded day in the range feed this average.
    val averageStepsPerDay = applicableRange.values
        .map { it.steps }
        .averageIntSkip0()

    val xAxisFormatter = object : ValueInTimeDayBarGraphXAXisFormatter {
        override fun formatDay(day: Date): String {
            // The format string is "MMM" for six months and "d MMM" for the other spans.
            return day.format(xAxisDateFormat)
        }
    }

    val hintText = repository.res.getString(R.string.label_steps_per_day)

    return ValueInTimeDayBarGraphUIModel(
        dataPoints = dataPoints,
        timeSpan = timeSpan,
        averageValue = averageStepsPerDay,
        xAxisLabelsCount = targetIndex,
        xAxisFormatter = xAxisFormatter,
        displayedXIndexes = highlightedLabels,
        yUnit = hintText,
    )
}
