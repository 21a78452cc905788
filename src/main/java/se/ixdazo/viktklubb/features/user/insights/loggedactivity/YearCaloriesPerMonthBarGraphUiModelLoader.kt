/*
 * Builds the twelve-month calories graph from kcal trends read from dateFrom through the year end.
 * It puts every day into its month and turns each month into one bar holding that month's
 * averageSkip0 daily value. Days without an entry count as 0f before that averaging, while the
 * overall average uses only the repository's entries. load suspends and queries the repository on
 * each call.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

internal class YearCaloriesPerMonthBarGraphUiModelLoader(
    private val dateFrom: Date,
    private val repository: LoggedActivityInsightsRepository,
) {

    suspend fun load(): ValueInTimeDayBarGraphUIModel {
        val start = dateFrom
        val end = start.getYearEnd()
        val kcalTrends = repository.getKcalTrends(start, end)

        // Group the daily values by month of year, including the end day
        val valuesPerMonth = mutableMapOf<Int, List<ValueInTimeGraphDataPoint>>()
        var day = start
        // Comparing against end plus one day makes the loop include the end day itself.
        while (day.isBefore(end.plusDays(1))) {
            val month = day.monthOfYear
            val value = kcalTrends.findKcalBurned(day)?.value ?: 0f
            // mutableMapOf keeps months in the order the loop first reaches them, and that order
            // becomes the bar order.
            valuesPerMonth[month] = valuesPerMonth.getOrElse(month) { emptyList() } + ValueInTimeGraphDataPoint(
                value = value,
                day = day,
                type = ValueInTimeBarType.MONTHLY,
            )
            day = day.plusDays(1)
        }

        val monthlyValues = valuesPerMonth.map { monthData ->
            val averagesPerDay = monthData.value.map { it.value }.averageSkip0()
            // Every month list holds at least one point, so first() succeeds. For example, a range
            // starting on the 15th of a 31-day month gives that month 17 points, and its bar is
            // dated the 15th.
            ValueInTimeGraphDataPoint(
                value = averagesPerDay,
                day = monthData.value.first().day,
                type = ValueInTimeBarType.MONTHLY,
                recommendedValue = 300f,
            )
        }

        val average = kcalTrends.kcalburned.map { it.value }.averageSkip0()

        val reference = (0..11).toList()
        val unit = repository.res.getString(R.string.label_kcal_per_day)

        return ValueInTimeDayBarGraphUIModel(
            dataPoints = monthlyValues,
            timeSpan = BarGraphSelectableTimeSpan.TWELVE_MONTHS,
            averageValue = average.toFloat(),
            xAxisLabelsCount = 12,
            xAxisFormatter = object : ValueInTimeDayBarGraphXAXisFormatter {
                override fun formatDay(day: Date): String = day.format("MMM").take(1).capitalizeCurrentLocale()
            },
            displayedXIndexes = reference,
            yUnit = unit,
        )
    }
}
