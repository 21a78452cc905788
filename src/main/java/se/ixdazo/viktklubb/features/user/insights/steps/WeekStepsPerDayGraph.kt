/*
 * Builds a weekly steps bar graph. It keeps the history entries in the week of dateFrom and turns
 * them into seven daily bars starting at the week start. A day with no entry shows 0 steps. The
 * model also carries the average steps of the kept entries and a steps unit label.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageIntSkip0
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

suspend fun buildWeekStepsPerDayGraph(
    dateFrom: Date,
    history: Map<Date, MovementModel>,
    repository: StepsInsightsRepository
): ValueInTimeDayBarGraphUIModel {
    // Averages the steps of whatever entries the receiver map holds; it is called only on the
    // week-filtered history, so the average covers just that week.
    fun Map<Date, MovementModel>.averageSteps(): Float {
        val visibleData = map { model ->
            model.value.steps
        }
        return visibleData.averageIntSkip0()
    }

    // Every bar and the filter below depend on this week start.
    val weekStart = dateFrom.getWeekStart()
    val historyOfSelections = history.filter { it.key.isWithinWeek(weekStart) }
    val unit = repository.res.getString(R.string.generic_steps)
    val xAxisFormatter = WeekStepsPerDayFormatter()

    // Each bar's date is rebuilt from its index as weekStart plus i, the same date used for the
    // lookup, so a value and its label stay matched.
    return ValueInTimeDayBarGraphUIModel(
        dataPoints = (0..6).map { weekStart.plusDays(it) }
            .map { date ->
                historyOfSelections[date.withTimeAtStartOfDay()]?.steps?.toFloat() ?: 0f
            }
            .mapIndexed { i, value ->
                ValueInTimeGraphDataPoint(
                    value,
                    weekStart.plusDays(i),
                    ValueInTimeBarType.DAILY,
                    600f
                )
            },
        recommendedValuesBadgesValues = emptyList(),
        averageValue = historyOfSelections.averageSteps(),
        xAxisLabelsCount = 7,
        timeSpan = BarGraphSelectableTimeSpan.WEEK,
        xAxisFormatter = xAxisFormatter,
        yUnit = unit
    )
}
