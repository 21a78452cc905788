/*
 * Builds the bar graph model of average daily calorie intake per week over a three- or six-month
 * span starting at dateFrom. invoke loads the calorie trends for the whole range in one repository
 * call, puts each day's intake into a bucket keyed by week of year, then turns each bucket into
 * one bar dated at its first day. The latest recommended level above 600 supplies the label and
 * the reference line. For six months it also passes the index of the first bar in each month.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import kotlinx.coroutines.CoroutineScope
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.core.extensions.floatAverage
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

class MonthsCaloriesPerWeekBarGraphLambda(
    private val timeSpan: BarGraphSelectableTimeSpan,
    private val dateFrom: Date,
    private val repository: LoggedFoodInsightsRepository
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): ValueInTimeDayBarGraphUIModel {
        // Only THREE_MONTHS gives 3; every other span falls through to 6 months.
        val monthsCount = when (timeSpan) {
            BarGraphSelectableTimeSpan.THREE_MONTHS -> 3
            else -> 6
        }

        // dateTo is the day before the month start of
        // dateFrom plus monthsCount months, e.g. Jan 15 + 3 months gives Apr 1, so dateTo is Mar 31.
        val dateTo = dateFrom.plusMonths(monthsCount).getMonthStart().minusDays(1)

        val trends = repository.getKcalTrends(dateFrom, dateTo)
        // mutableMapOf keeps insertion order, so the bars come out in the order their weeks are
        // first reached.
        val kcalIntakePerWeek = mutableMapOf<Int, List<ValueInTimeGraphDataPoint>>()
        var date = dateFrom
        // The loop runs through dateTo inclusive, because it stops only once date reaches the day
        // after dateTo.
        while (date.isBefore(dateTo.plusDays(1))) {
            val weekNo = date.weekOfYear
            // A day with no logged intake enters its week as a 0 value rather than being left out.
            val kcalIntake = trends.findKcalIntake(date)?.value ?: 0f
            val weeklyIntakes = kcalIntakePerWeek[weekNo]?.plus(
                ValueInTimeGraphDataPoint(kcalIntake, date, ValueInTimeBarType.WEEKLY)
            ) ?: listOf(ValueInTimeGraphDataPoint(kcalIntake, date, ValueInTimeBarType.WEEKLY))
            kcalIntakePerWeek[weekNo] = weeklyIntakes
            date = date.plusDays(1)
        }

        // The latest recommended value above 600f, if any; without one the graph has no level.
        val kcalRecommended = trends.kcalrecommended.lastOrNull { it.value > 600f }?.value
        // Each bucket is created with one element, so first() cannot throw; the bar's target is 0
        // when no recommended level exists.
        val weeklyAveragePerWeek = kcalIntakePerWeek.values.map {
            ValueInTimeGraphDataPoint(
                it.map { it.value }.floatAverage(),
                it.first().day,
                ValueInTimeBarType.WEEKLY,
                kcalRecommended ?: 0f
            )
        }
        // Index of the first week in each month, only for the 6 month span
        val monthlyIndices = if (monthsCount == 6) {
            // distinctBy keeps the first bar of each month, and indexOf gives its position. For
            // example, bars dated Jan 1, 8, 15, 22, 29 and Feb 5 give indices 0 and 5.
            weeklyAveragePerWeek.distinctBy { it.day.monthOfYear }.map { weeklyAveragePerWeek.indexOf(it) }
        } else {
            null
        }

        return ValueInTimeDayBarGraphUIModel(
            weeklyAveragePerWeek,
            timeSpan,
            kcalRecommended?.let {
                repository.res.getString(
                    R.string.template_latest_calorie_level,
                    repository.unitFormatter.kcal(it)
                )
            },
            false,
            listOfNotNull(kcalRecommended),
            weeklyAveragePerWeek.map { it.value }.averageSkip0(),
            0,
            if (monthsCount == 6) 6 else 5,
            MonthsCaloriesPerWeekXAxisFormatter(if (monthsCount == 6) "MMM" else "d MMM"),
            monthlyIndices,
            repository.res.getString(R.string.label_kcal_per_day)
        )
    }
}
