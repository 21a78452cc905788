/*
 * Builds the week calories bar graph model. It fetches kcal trends for the week that contains
 * dateFrom, turns them into seven daily bars starting at the week start, and adds an average and a
 * kcal unit label. load suspends, so it needs a coroutine, and each call queries the repository
 * again and returns a new model.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

internal class WeekCaloriesPerDayBarGraphUiModelLoader(
    private val dateFrom: Date,
    private val repository: LoggedActivityInsightsRepository,
) {

    suspend fun load(): ValueInTimeDayBarGraphUIModel {
        val start = dateFrom.getWeekStart()
        val kcalTrends = repository.getKcalTrends(start, dateFrom.getWeekEnd())

        // The average comes from the repository's own kcalburned entries, not from the seven bars,
        // so days padded with 0f below never enter it.
        val average = kcalTrends.kcalburned.map { it.value }.averageSkip0()

        val unit = repository.res.getString(R.string.generic_unit_kcal)

        // One bar per day of the week, starting at the week start
        val values = (0..6).map { start.plusDays(it) }.map { day ->
            kcalTrends.findKcalBurned(day).let { kcalTrend ->
                ValueInTimeGraphDataPoint(
                    value = kcalTrend?.value ?: 0f,
                    day = day,
                    type = ValueInTimeBarType.DAILY,
                    recommendedValue = 300f,
                )
            }
        }

        // No recommended badges are shown here, although each bar carries a recommended value of
        // 300f.
        return ValueInTimeDayBarGraphUIModel(
            dataPoints = values,
            timeSpan = BarGraphSelectableTimeSpan.WEEK,
            recommendedValuesBadgesValues = emptyList(),
            averageValue = average.toFloat(),
            xAxisLabelsCount = 7,
            xAxisFormatter = object : ValueInTimeDayBarGraphXAXisFormatter {
                override fun formatDay(day: Date): String = day.format("E")
            },
            yUnit = unit,
        )
    }
}
