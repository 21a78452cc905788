/*
 * Builds a month-by-month distance bar graph. It walks each day from dateFrom to the end of that
 * date's year and groups each day's km value by month. Each month then becomes one bar showing its
 * average daily km. The overall average and a km-per-day unit label go into the same UI model.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.core.extensions.averageIntSkip0
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

suspend fun buildYearDistancePerMonthGraph(
    dateFrom: Date,
    history: Map<Date, MovementModel>,
    repository: StepsInsightsRepository
): ValueInTimeDayBarGraphUIModel {
    val yearEnd = dateFrom.getYearEnd()
    // Keeps entries from dateFrom through yearEnd inclusive, using the day before and the day
    // after as exclusive bounds.
    val historyOfSelections = history.filter { it.key.isAfter(dateFrom.minusDays(1)) && it.key.isBefore(yearEnd.plusDays(1)) }
    // Daily distances in km, grouped by month of year
    val monthData: Map<Int, List<ValueInTimeGraphDataPoint>> = buildMap {
        var day = dateFrom
        // Runs up to and including yearEnd and adds one point per day to that day's month list, so
        // each list holds one point for every day visited.
        while (day.isBefore(yearEnd.plusDays(1))) {
            val month = day.monthOfYear
            // A day with no entry counts as 0 km; 3200 m becomes 3.2.
            val value = historyOfSelections[day.withTimeAtStartOfDay()]?.distanceInMeters?.div(1000F) ?: 0F
            put(
                month,
                (get(month) ?: emptyList()).plus(
                    ValueInTimeGraphDataPoint(
                        value,
                        day,
                        ValueInTimeBarType.MONTHLY,
                    )
                )
            )
            day = day.plusDays(1)
        }
    }

    // This averages the entries in the range, in metres divided by 1000, not the monthly bars.
    val averageDisplayInKmPerWeek = historyOfSelections.values.map { it.distanceInMeters }.averageIntSkip0() / 1000

    // buildMap keeps insertion order, so the bars follow the months in the order they were first
    // reached from dateFrom. A month key is only added along with a point, so first() never meets
    // an empty list.
    val items = monthData.values.map {
        val average = it.map { item -> item.value }.averageSkip0()
        // Each bar is dated on the first day visited in its month; that date is the one the x-axis
        // formatter turns into a letter.
        ValueInTimeGraphDataPoint(average, it.first().day, ValueInTimeBarType.MONTHLY, 0.3f)
    }
    val xAxisFormatter = YearDistancePerMonthFormatter()

    return ValueInTimeDayBarGraphUIModel(
        dataPoints = items,
        recommendedValuesBadgesValues = emptyList(),
        averageValue = averageDisplayInKmPerWeek,
        xAxisLabelsCount = 12,
        timeSpan = BarGraphSelectableTimeSpan.TWELVE_MONTHS,
        xAxisFormatter = xAxisFormatter,
        yUnit = repository.res.getString(R.string.label_km_per_day),
        displayedXIndexes = (0..11).toList()
    )
}
