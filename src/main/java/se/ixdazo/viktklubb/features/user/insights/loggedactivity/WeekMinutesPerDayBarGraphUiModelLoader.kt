/*
 * Builds the week exercise minutes bar graph model the same way as its calories counterpart. It
 * fetches exercise time trends for the week that contains dateFrom and fills seven daily bars from
 * the week start, using 0f for days without an entry. It then adds an average, a minutes unit and
 * a recommendation text. load suspends and queries the repository on every call.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageIntSkip0
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

internal class WeekMinutesPerDayBarGraphUiModelLoader(
    private val dateFrom: Date,
    private val repository: LoggedActivityInsightsRepository,
) {

    suspend fun load(): ValueInTimeDayBarGraphUIModel {
        val start = dateFrom.getWeekStart()
        val exerciseTrends = repository.getExerciseTimeTrend(start, dateFrom.getWeekEnd())

        // averageIntSkip0 averages the repository's raw minute entries, not the padded bars, and
        // the result becomes a Float only when the model is built.
        val average = exerciseTrends.exerciseMinutes.map { it.minutes }.averageIntSkip0()

        val unit = repository.res.getString(R.string.generic_minutes)
        // The 30-minute recommendation appears three times: here as text, as each bar's
        // recommendedValue and as the single badge value. Changing it means changing all three.
        val label = repository.res.getString(
            R.string.template_recommended_minutes_daily,
            "30",
        )

        // One bar per day of the week, starting at the week start
        val values = (0..6).map { start.plusDays(it) }.map { day ->
            exerciseTrends.findExerciseMinutes(day).let { minutesTrend ->
                ValueInTimeGraphDataPoint(
                    value = minutesTrend?.minutes?.toFloat() ?: 0f,
                    day = day,
                    type = ValueInTimeBarType.DAILY,
                    recommendedValue = 30f,
                )
            }
        }

        return ValueInTimeDayBarGraphUIModel(
            dataPoints = values,
            timeSpan = BarGraphSelectableTimeSpan.WEEK,
            extraText = label,
            recommendedValuesBadgesValues = listOf(30f),
            averageValue = average.toFloat(),
            xAxisLabelsCount = 7,
            xAxisFormatter = object : ValueInTimeDayBarGraphXAXisFormatter {
                override fun formatDay(day: Date): String = day.format("E")
            },
            yUnit = unit,
        )
    }
}
