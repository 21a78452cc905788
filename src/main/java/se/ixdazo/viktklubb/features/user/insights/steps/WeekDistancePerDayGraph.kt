/*
 * Builds a weekly distance bar graph. It keeps the history entries that fall in the week of
 * dateFrom and makes seven daily bars in kilometres, counted from the week start. It pairs the
 * bars with an average over the entries it kept and a km unit label.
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

suspend fun buildWeekDistancePerDayGraph(
    dateFrom: Date,
    history: Map<Date, MovementModel>,
    repository: StepsInsightsRepository
): ValueInTimeDayBarGraphUIModel {
    // Every bar and the history filter are counted from this week start, so dateFrom may be any
    // day of the week.
    val weekStart = dateFrom.getWeekStart()
    val historyOfSelections = history.filter { it.key.isWithinWeek(weekStart) }

    val visibleData = historyOfSelections.map {
        it.value.distanceInMeters
    }
    // The distances in metres are averaged and then divided by 1000 into km; for example, 4000 and
    // 6000 m average to 5000 and give 5.0 km.
    val averageDisplayInKmPerWeek = visibleData.averageIntSkip0() / 1000

    val unit = repository.res.getString(R.string.generic_unit_km)
    val xAxisFormatter = WeekDistancePerDayFormatter()

    // Each day is looked up by its start-of-day key, so a day with no entry gives a 0 bar, and
    // 2500 m shows as 2.5 km.
    return ValueInTimeDayBarGraphUIModel(
        dataPoints = (0..6).map { weekStart.plusDays(it) }
            .map { date ->
                historyOfSelections[date.withTimeAtStartOfDay()]?.distanceInMeters?.div(1000F) ?: 0F
            }
            .mapIndexed { i, value ->
                ValueInTimeGraphDataPoint(
                    value,
                    weekStart.plusDays(i),
                    ValueInTimeBarType.DAILY,
                    0.3f
                )
            },
        recommendedValuesBadgesValues = emptyList(),
        averageValue = averageDisplayInKmPerWeek,
        xAxisLabelsCount = 7,
        timeSpan = BarGraphSelectableTimeSpan.WEEK,
        xAxisFormatter = xAxisFormatter,
        yUnit = unit
    )
}
