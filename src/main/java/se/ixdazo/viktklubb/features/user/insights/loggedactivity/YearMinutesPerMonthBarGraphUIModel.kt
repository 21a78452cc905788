/*
 * Turns exercise-time records from the start date to the year end into monthly bars: each day gets
 * a minutes value, zero when nothing was logged, and the days are grouped by month and averaged;
 * the bars are then wrapped with a 30-minute recommendation, an overall average and twelve-month
 * axis settings.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageIntSkip0
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

/** Get the UI model holding all the info needed when drawing the logged activity per year graph.
 * @param dateFrom Starting date of the graph
 */
suspend fun LoggedActivityInsightsRepository.getYearMinutesPerMonthBarGraphUIModel(
    dateFrom: Date
): ValueInTimeDayBarGraphUIModel {
    val dateTo = dateFrom.getYearEnd()
    val exerciseTimeTrend = getExerciseTimeTrend(dateFrom, dateTo)
    // Each entry in the data list represents the activity of one day in the year
    val exerciseHistoryGraphList = mutableListOf<ValueInTimeGraphDataPoint>()

    var day = dateFrom
    // Comparing against dateTo plus one day makes the year end inclusive, so a range ending on 31
    // December still emits that day.
    while (day.isBefore(dateTo.plusDays(1))) {
        val totalActivity = exerciseTimeTrend.findExerciseMinutes(day)

        // A day with no trend entry becomes 0.0f, so every day in the range adds a point.
        val minutes = totalActivity?.minutes?.toFloat() ?: 0.0f
        exerciseHistoryGraphList.add(
            ValueInTimeGraphDataPoint(
                minutes,
                day,
                ValueInTimeBarType.MONTHLY
            )
        )
        day = day.plusDays(1)
    }

    // Average the daily minutes within each month
    val exerciseHistoryAverageDataPointList = exerciseHistoryGraphList
        .groupBy { it.day.monthOfYear }
        .values
        .map {
            // groupBy keeps months in the order they first appear, so the bars follow the loop's
            // chronological order, and each bar is dated with its month's first collected day.
            val dataPointsInMonth = it.map { dataPoint -> dataPoint.value }
            ValueInTimeGraphDataPoint(
                value = dataPointsInMonth.averageSkip0(),
                day = it.first().day,
                type = ValueInTimeBarType.MONTHLY,
                recommendedValue = 30.0f
            )
        }
    // The overall average comes from the trend's recorded entries, not from the zero-filled daily
    // list.
    val activityAverage = exerciseTimeTrend.exerciseMinutes.map { it.minutes }.averageIntSkip0()

    // The 30-minute figure appears in the data points, this badge list and the text below, so
    // change all three together.
    val recommendedValueList = listOf(30.0f)

    val textRecommendedMinutes = res.getString(R.string.template_recommended_minutes_daily, "30")

    // Twelve labels and indexes 0..11 expect one data point per month.
    return ValueInTimeDayBarGraphUIModel(
        dataPoints = exerciseHistoryAverageDataPointList,
        timeSpan = BarGraphSelectableTimeSpan.TWELVE_MONTHS,
        extraText = textRecommendedMinutes,
        recommendedValuesBadgesValues = recommendedValueList,
        averageValue = activityAverage,
        xAxisLabelsCount = 12,
        xAxisFormatter = YearMinutesPerMonthXAxisFormatter(),
        displayedXIndexes = (0..11).toList(),
        yUnit = res.getString(R.string.label_minutes_per_day),
    )
}
