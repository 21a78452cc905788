/*
 * Builds the month view of the calories-burned bar graph, starting from the given date and running
 * to its month end. It fetches one kcal trend for that range, then walks every day in the range
 * and emits one bar per day. A day with no matching trend entry becomes a 0 bar. The average shown
 * comes from the fetched entries, not from the bars.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import org.joda.time.Days

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

internal suspend fun LoggedActivityInsightsRepository.getMonthCaloriesPerDayBarGraphUIModel(
    dateFrom: Date
): ValueInTimeDayBarGraphUIModel {
    val dateTo = dateFrom.getMonthEnd()
    // If dateTo falls 30 days after dateFrom, days is 30, so the range 0..30 below yields 31 bars.
    val days = Days.daysBetween(dateFrom.dateTime, dateTo.dateTime).days

    val kcalTrends = getKcalTrends(
        fromDate = dateFrom,
        toDate = dateTo
    )

    // Only entries the trend actually holds go into the average, so days filled in with 0 below
    // are not in this list.
    val dailyAverage = kcalTrends.kcalburned.map { it.value }.averageSkip0()

    // Each bar carries a fixed recommended value of 300, yet no badges are passed, so this graph
    // shows no recommended-value badges.
    return ValueInTimeDayBarGraphUIModel(
        timeSpan = BarGraphSelectableTimeSpan.MONTH,
        // One data point per day, month end included
        dataPoints = (0..days)
            .map { dateFrom.plusDays(it) }
            .map { date ->
                kcalTrends.findKcalBurned(day = date).let { kcalBurnedTrend ->
                    ValueInTimeGraphDataPoint(
                        value = kcalBurnedTrend?.value?.toFloat() ?: 0.toFloat(),
                        day = date,
                        type = ValueInTimeBarType.DAILY,
                        recommendedValue = 300.toFloat()
                    )
                }
            },
        recommendedValuesBadgesValues = emptyList(),
        yUnit = res.getString(R.string.generic_unit_kcal),
        xAxisLabelsCount = 5,
        xAxisFormatter = object : ValueInTimeDayBarGraphXAXisFormatter {
            // The label pattern is hardcoded here rather than passed in as
            // MonthsCaloriesPerWeekXAxisFormatter allows.
            override fun formatDay(day: Date): String {
                return day.format("d MMM")
            }
        },
        averageValue = dailyAverage
    )
}
