/*
 * Builds the month view of the exercise-minutes bar graph, from the given date to its month end.
 * It fetches one exercise-time trend for that range and maps every day in it to a bar. A missing
 * day becomes a 0 bar. A 30-minute daily target is used in three places: the per-bar recommended
 * value, the badge list and the extra text.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import org.joda.time.Days

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageIntSkip0
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

internal suspend fun LoggedActivityInsightsRepository.getMonthMinutesPerDayBarGraphUIModel(
    dateFrom: Date
): ValueInTimeDayBarGraphUIModel {
    val dateTo = dateFrom.getMonthEnd()
    // Inclusive span: a month end 29 days after dateFrom gives days = 29 and 30 bars from 0..29.
    val days = Days.daysBetween(dateFrom.dateTime, dateTo.dateTime).days
    val exerciseTimeTrend = getExerciseTimeTrend(
        fromDate = dateFrom,
        toDate = dateTo
    )

    // Only minutes present in the trend are averaged; days that get a 0 bar below are not in this
    // list.
    val dailyAverage = exerciseTimeTrend.exerciseMinutes.map { it.minutes }.averageIntSkip0()
    // This value must match the per-bar recommendedValue and the "30" in extraText. Changing the
    // target means editing all three, or the badge, bars and text disagree.
    val recommendedDailyExerciseMinutes = listOf(30.toFloat())

    // Unlike the calories graph, this one sets extraText and passes a non-empty badge list.
    return ValueInTimeDayBarGraphUIModel(
        timeSpan = BarGraphSelectableTimeSpan.MONTH,
        // One data point per day, month end included
        dataPoints = (0..days)
            .map { dateFrom.plusDays(it) }
            .map { date ->
                exerciseTimeTrend.findExerciseMinutes(date).let { minutes ->
                    ValueInTimeGraphDataPoint(
                        value = minutes?.minutes?.toFloat() ?: 0.toFloat(),
                        day = date,
                        type = ValueInTimeBarType.DAILY,
                        recommendedValue = 30.toFloat()
                    )
                }
            },
        extraText = res.getString(R.string.template_recommended_minutes_daily, "30"),
        recommendedValuesBadgesValues = recommendedDailyExerciseMinutes,
        yUnit = res.getString(R.string.generic_minutes),
        xAxisLabelsCount = 5,
        xAxisFormatter = object : ValueInTimeDayBarGraphXAXisFormatter {
            override fun formatDay(day: Date): String {
                return day.format("d MMM")
            }
        },
        averageValue = dailyAverage
    )
}
