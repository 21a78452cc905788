/*
 * Builds a twelve-month bar graph of average daily calorie intake per month. It fetches kcal
 * trends from dateFrom to the year end and buckets each day's intake by month of year. Each bucket
 * is then reduced to one averaged bar that carries the latest recommended level.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

class YearCaloriesPerMonthBarGraphUIModelBuilder(
	private val dateFrom: Date,
	private val repository: LoggedFoodInsightsRepository,
) {
	suspend fun build(): ValueInTimeDayBarGraphUIModel {
		val dateTo = dateFrom.getYearEnd()
		val monthTrends = repository.getKcalTrends(dateFrom, dateTo)

		// Kept in insertion order by mutableMapOf, so the bars mapped below come out in
		// chronological month order.
		val datesPerMonth = mutableMapOf<Int, List<ValueInTimeGraphDataPoint>>()

		// Group the daily intake of every day up to the year end by month of year
		var day = dateFrom
		// Comparing against the day after dateTo makes the year end itself inclusive.
		while (day.isBefore(dateTo.plusDays(1))) {
			val month = day.monthOfYear
			// Days with no logged intake are recorded as 0f rather than skipped.
			val intakePoint = monthTrends.findKcalIntake(day)?.value ?: 0f
			val data = ValueInTimeGraphDataPoint(intakePoint, day, ValueInTimeBarType.MONTHLY)
			// Appends the day to a copy of its month's list, or starts a new list on the first day
			// seen for that month.
			val monthData = datesPerMonth[month]?.toMutableList()?.apply { add(data) } ?: mutableListOf(data)
			datesPerMonth[month] = monthData
			day = day.plusDays(1)
		}

		// Uses the latest recommended level above 600, if any; without one the graph has no level.
		val recommend = monthTrends.kcalrecommended.lastOrNull { it.value > 600f }?.value

		val monthlyAverages = datesPerMonth.map { month ->
			val avg = month.value.map { it.value }.averageSkip0()
			// Each bar is dated by the first day in its bucket, and 0f is passed as the level when
			// no recommendation qualified.
			ValueInTimeGraphDataPoint(avg, month.value.first().day, ValueInTimeBarType.MONTHLY, recommend ?: 0f)
		}

		return ValueInTimeDayBarGraphUIModel(
			dataPoints = monthlyAverages,
			timeSpan = BarGraphSelectableTimeSpan.TWELVE_MONTHS,
			extraText = recommend?.let {
				repository.res.getString(
					R.string.template_latest_calorie_level,
					repository.unitFormatter.kcal(it),
				)
			},
			showPlaceholdersBars = false,
			recommendedValuesBadgesValues = listOfNotNull(recommend),
			averageValue = monthlyAverages.map { it.value }.averageSkip0(),
			selectedDataPointIndex = 0,
			xAxisLabelsCount = 12,
			xAxisFormatter = YearCaloriesPerMonthFormatter(),
			displayedXIndexes = (0..11).toList(),
			yUnit = repository.res.getString(R.string.label_kcal_per_day),
		)
	}
}
