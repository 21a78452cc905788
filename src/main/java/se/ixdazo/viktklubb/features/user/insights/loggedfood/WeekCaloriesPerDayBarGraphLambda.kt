/*
 * Builds a seven-bar graph of daily calorie intake for the week containing dateFrom. invoke loads
 * that week's trends through TrendsDeferredLambda on the IO dispatcher, then maps each day from
 * week start to a bar. Each bar's target is that day's recommended plus extra calories. Two
 * reference levels are taken from the recommended series.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

class WeekCaloriesPerDayBarGraphLambda(
    private val dateFrom: Date,
    private val repository: LoggedFoodInsightsRepository
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): ValueInTimeDayBarGraphUIModel {
        val weekStart = dateFrom.getWeekStart()
        // async followed at once by await suspends here until the fetch is done; only the switch
        // to the IO dispatcher is gained.
        val weekCalorieTrends = coroutineScope.async(Dispatchers.IO) {
            TrendsDeferredLambda(repository, weekStart, dateFrom).invoke()
        }.await()
        // The latest recommended value above 600f, if any; without one the graph has no level.
        val kcalRecommended = weekCalorieTrends.kcalrecommended.lastOrNull { it.value > 600f }?.value
        // This is the latest recommended value below 700, chosen apart from the level above. When
        // the latest value lies between 600 and 700, for example 650, both levels take that same
        // value.
        val kcalRecommendedUE = weekCalorieTrends.kcalrecommended.findLast { it.value < 700f }?.value
        return ValueInTimeDayBarGraphUIModel(
            (0..6).map { day ->
                val date = weekStart.plusDays(day)
                // Missing intake, recommended or extra values count as 0, so 1800 recommended plus
                // 200 extra gives a target of 2000.
                ValueInTimeGraphDataPoint(
                    weekCalorieTrends.findKcalIntake(date)?.value ?: 0f,
                    date,
                    ValueInTimeBarType.DAILY,
                    (weekCalorieTrends.findKcalRecommended(date)?.value ?: 0f) +
                        (weekCalorieTrends.findKcalExtra(date)?.value ?: 0f)
                )
            },
            BarGraphSelectableTimeSpan.WEEK,
            kcalRecommended?.let {
                repository.res.getString(
                    R.string.template_calorie_level,
                    repository.unitFormatter.kcal(it)
                )
            },
            false,
            listOfNotNull(kcalRecommended, kcalRecommendedUE),
            weekCalorieTrends.kcalintake.map { it.value }.averageSkip0(),
            0,
            7,
            WeekCaloriesPerDayFormatter(),
            null,
            repository.res.getString(R.string.generic_unit_kcal)
        )
    }
}
