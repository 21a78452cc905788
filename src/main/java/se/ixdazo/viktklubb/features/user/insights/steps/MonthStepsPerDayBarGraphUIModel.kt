/*
 * Builds the chart model for one month of daily step bars, one bar per calendar day from dateFrom
 * through the end of that month. Days are looked up in the history map by their start-of-day date.
 * Missing days become zero-height bars. The month's recorded step counts are averaged with
 * averageIntSkip0 to give the average value. Each bar carries the same fixed target, and the y
 * unit label is read from the repository's resources.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import org.joda.time.Days
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageIntSkip0
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

suspend fun getMonthStepsPerDayBarGraphUIModel(
    dateFrom: Date,
    history: Map<Date, MovementModel>,
    repository: StepsInsightsRepository,
): ValueInTimeDayBarGraphUIModel {
    val timeSpan = BarGraphSelectableTimeSpan.MONTH
    val monthEndDate = dateFrom.getMonthEnd()
    // daysBetween excludes the end day, so the inclusive range below adds one. For example,
    // dateFrom on the 1st of a 31-day month gives days = 30, and 0..30 yields 31 dates.
    val days = Days.daysBetween(dateFrom.dateTime, monthEndDate.dateTime).days
    val dateRange = (0..days).map { dateFrom.plusDays(it) }

    // The filter keeps every entry in the month, including any days before dateFrom, so the
    // average can cover days that get no bar.
    val applicableMonthData = history
        .filterKeys { it.isWithinMonth(monthEndDate) }

    val dailyAverageStepCount = applicableMonthData
        .values
        .map { it.steps }
        .averageIntSkip0()

    // No badge values are supplied for this span.
    val monthlyGoal = emptyList<Float>()

    val xAxisFormatter = object : ValueInTimeDayBarGraphXAXisFormatter {
        override fun formatDay(day: Date): String {
            // Labels show only the day of the month.
            return day.format("d")
        }
    }
    val hintText = repository.res.getString(R.string.generic_steps)

    val dataPoints = dateRange.map { date ->
        val rawDate = date.withTimeAtStartOfDay()
        // Keys are matched at start of day, so a date that carries a time still finds its entry.
        val value = applicableMonthData[rawDate]?.steps?.toFloat() ?: 0f

        // hard-coded steps target
        val targetValue = 600f

        ValueInTimeGraphDataPoint(
            value = value,
            day = date,
            type = ValueInTimeBarType.DAILY,
            recommendedValue = targetValue,
        )
    }

    return ValueInTimeDayBarGraphUIModel(
        dataPoints = dataPoints,
        timeSpan = timeSpan,
        recommendedValuesBadgesValues = monthlyGoal,
        averageValue = dailyAverageStepCount,
        xAxisLabelsCount = 5,
        xAxisFormatter = xAxisFormatter,
        yUnit = hintText,
    )
}
