/*
 * Builds a steps bar graph for the year that starts at dateFrom, with one bar per month, from
 * daily movement history. Every day from dateFrom through the year end is walked, and its step
 * count (0 when the day is missing) is added to a list for its month. Each month's list is then
 * reduced with averageSkip0 to a single point. The daily average that goes with the graph is taken
 * only from the history entries that fall in range.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import android.content.res.Resources

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageIntSkip0
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

suspend fun getYearStepsPerMonthBarGraphUIModel(
    dateFrom: Date,
    history: Map<Date, MovementModel>,
    res: Resources,
): ValueInTimeDayBarGraphUIModel {
    val yearEnd = dateFrom.getYearEnd()

    // Shifting the bounds by a day makes both dateFrom and yearEnd count as inside the range.
    val yearStepsModels = history.entries
        .filter { (date, _) ->
            date.isAfter(dateFrom.minusDays(1)) && date.isBefore(yearEnd.plusDays(1))
        }
        .associate { it.key to it.value }

    val monthSteps = mutableMapOf<Int, List<ValueInTimeGraphDataPoint>>()

    var dateIndex = dateFrom
    while (dateIndex.isBefore(yearEnd.plusDays(1))) {
        val monthNumber = dateIndex.monthOfYear
        // Days without an entry still get a 0f point, so every month's list has one point per day
        // walked.
        val stepsValue = yearStepsModels[dateIndex.withTimeAtStartOfDay()]?.steps?.toFloat() ?: 0f

        monthSteps[monthNumber] =
            monthSteps[monthNumber].orEmpty() + ValueInTimeGraphDataPoint(
                stepsValue,
                dateIndex,
                ValueInTimeBarType.MONTHLY,
            )

        dateIndex = dateIndex.plusDays(1)
    }

    // first() cannot fail because every month key was added together with a point. If dateFrom
    // falls mid-month, that month's bar is dated dateFrom and not the 1st.
    val averageStepsPerMonth = monthSteps.values.map { monthDataPoints ->
        ValueInTimeGraphDataPoint(
            monthDataPoints.map { it.value }.averageSkip0(),
            monthDataPoints.first().day,
            ValueInTimeBarType.MONTHLY,
            600f,
        )
    }

    // Only days that have an entry count here; the zero-filled days from the loop are not
    // included.
    val averageStepsPerDay = yearStepsModels.values.map { it.steps }.averageIntSkip0()

    return ValueInTimeDayBarGraphUIModel(
        averageStepsPerMonth,
        BarGraphSelectableTimeSpan.TWELVE_MONTHS,
        null,
        false,
        emptyList(),
        averageStepsPerDay,
        0,
        12,
        YearStepsPerMonthFormatter(),
        (0..11).toList(),
        res.getString(R.string.label_steps_per_day),
    )
}
