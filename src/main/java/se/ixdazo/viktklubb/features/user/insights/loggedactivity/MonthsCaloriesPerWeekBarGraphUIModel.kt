/*
 * Builds a bar graph model of calories burned over one, three, six or twelve months. Kcal trends
 * are fetched once for the whole range. Each day is then filed into the list of its run of days
 * that share a week of year, and each list is averaged into one bar. A month count of six also
 * switches the axis to six labels, to month-only text, and to labels placed at explicit bar
 * indexes.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

suspend fun LoggedActivityInsightsRepository.getMonthsCaloriesPerWeekBarGraphUIModel(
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
    val kcalTrends = getKcalTrends(dateFrom, dateTo)

    // mutableMapOf keeps insertion order, so bars come out in date order. Days sharing a
    // weekOfYear in a row fold into one bar.
    val weekToBarMap = mutableMapOf<Int, MutableList<ValueInTimeGraphDataPoint>>()
    // Starts at -1 so that the first week's increment gives bar 0.
    var barIndex = -1
    var lastWeekOfYear: Int? = null
    val xAxisMaxLabels = if (months == 6) 6 else 5

    val xAxisFormatter = MonthsXAxisFormatter(xAxisFormatterPattern = if (months == 6) "MMM" else "d MMM")

    var d = dateFrom
    // The comparison is against dateTo plus one day, so dateTo itself is included.
    while (d.isBefore(dateTo.plusDays(1))) {
        val weekOfYear = d.weekOfYear
        // A day with no kcal entry counts as 0, which averageSkip0 then leaves out of the bar
        // average.
        val reported = kcalTrends.findKcalBurned(d)?.value ?: 0.0f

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
    val allBars = weekToBarMap.values.map { dataPoints ->
        val average = dataPoints.map { it.value }.averageSkip0()
        // Each bar shows its days' average and is dated by its first day, with a fixed recommended
        // value of 300.
        ValueInTimeGraphDataPoint(
            value = average,
            day = dataPoints.first().day,
            type = ValueInTimeBarType.WEEKLY,
            recommendedValue = 300.0f
        )
    }

    // For six months, this keeps the index of the first bar seen in each month of the year. Labels
    // land on those bars, and the other spans pass null.
    val labelAxisStartingPoints =
        if (months == 6) {
            allBars
                .distinctBy { it.day.monthOfYear }
                .map { allBars.indexOf(it) }
        } else {
            null
        }

    // The headline average comes from the raw trend entries, not from the weekly bars.
    val average = kcalTrends.kcalburned.map { it.value }.averageSkip0()

    return ValueInTimeDayBarGraphUIModel(
        dataPoints = allBars,
        timeSpan = timeSpan,
        averageValue = average,
        yUnit = res.getString(R.string.label_kcal_per_day),
        displayedXIndexes = labelAxisStartingPoints,
        xAxisLabelsCount = xAxisMaxLabels,
        xAxisFormatter = xAxisFormatter
    )
}
