/*
 * Builds the daily calorie bar graph for one month, starting at dateFrom. It fetches kcal trends
 * up to the month end on the IO dispatcher. It then makes one data point per day, pairing logged
 * intake with that day's recommended-plus-extra target. The model also carries a title with the
 * latest recommendation, up to two badge values and the average intake.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.joda.time.Days
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

suspend fun LoggedFoodInsightsRepository.getMonthCaloriesPerDayBarGraphUIModel(
    dateFrom: Date
): ValueInTimeDayBarGraphUIModel {
    return coroutineScope {
        val dateTo = dateFrom.getMonthEnd()
        val daysInMonth =
            Days.daysBetween(dateFrom.dateTime, dateTo.dateTime).days
        val trendsDeferred = async(Dispatchers.IO) { getKcalTrends(dateFrom, dateTo) }
        // The deferred is awaited at once, so everything below runs only after the trends have
        // arrived.
        val trends = trendsDeferred.await()
        // Y-axis reference values, each if any: latest recommendation above 600 kcal and latest below 700 kcal
        val leftY0Kcal = trends.kcalrecommended.lastOrNull { it.value > 600f }?.value
        // A single recommendation of 650 passes both filters, so the badge list then holds 650
        // twice.
        val leftY1Kcal = trends.kcalrecommended.lastOrNull { it.value < 700f }?.value
        val leftYValues = listOfNotNull(leftY0Kcal, leftY1Kcal)
        // last() needs at least one recommended entry; an empty list throws NoSuchElementException
        // here.
        val title = res.getString(
            R.string.template_calorie_level,
            unitFormatter.kcal(trends.kcalrecommended.last().value)
        )
        val timeSpan = BarGraphSelectableTimeSpan.MONTH
        val averageIntake =
            trends.kcalintake.map { it.value }.averageSkip0()
        val xAxisLabelFormatter = object : ValueInTimeDayBarGraphXAXisFormatter {
            override fun formatDay(day: Date): String = day.format("d")
        }
        val unit = res.getString(R.string.generic_unit_kcal)
        // Days with no logged intake get a 0 bar, and a missing recommendation or extra counts as
        // 0 in the target, e.g. 2000 recommended plus 300 extra gives 2300.
        val dataPoints = (0..daysInMonth).map { dateFrom.plusDays(it) }.map { currentDate ->
            val recommendedAndExtra =
                (trends.findKcalRecommended(currentDate)?.value ?: 0f) + (trends.findKcalExtra(
                    currentDate
                )?.value ?: 0f)
            ValueInTimeGraphDataPoint(
                value = trends.findKcalIntake(currentDate)?.value ?: 0f,
                day = currentDate,
                type = ValueInTimeBarType.DAILY,
                recommendedValue = recommendedAndExtra
            )
        }
        ValueInTimeDayBarGraphUIModel(
            dataPoints = dataPoints,
            extraText = title,
            timeSpan = timeSpan,
            recommendedValuesBadgesValues = leftYValues,
            averageValue = averageIntake,
            xAxisLabelsCount = 5,
            xAxisFormatter = xAxisLabelFormatter,
            yUnit = unit
        )
    }
}
