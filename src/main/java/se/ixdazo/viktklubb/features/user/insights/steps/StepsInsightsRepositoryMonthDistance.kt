/*
 * Builds the distance-per-day bar graph model for one month from a date-keyed movement history. It
 * keeps only entries in dateTo's month and derives the kilometer average from them. It then makes
 * one daily bar per calendar day from dateFrom through month end, with a fixed recommended value
 * and five x-axis labels.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import org.joda.time.Days

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageSkip0
import se.ixdazo.viktklubb.core.extensions.averageIntSkip0
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeGraphDataPoint
import se.ixdazo.viktklubb.model.Date

internal fun StepsInsightsRepository.buildMonthDistancePerDayModel(
    dateFrom: Date,
    history: Map<Date, MovementModel>,
): ValueInTimeDayBarGraphUIModel {
    val dateTo = dateFrom.getMonthEnd()
    // The range (0..interval) below includes both ends, so an interval of 29 yields 30 days and
    // the month-end day gets a bar.
    val interval = Days.daysBetween(dateFrom.dateTime, dateTo.dateTime).days
    val filteredSteps = history.filter { it.key.isWithinMonth(dateTo) }
    // Distances are stored in meters and shown in kilometers.
    val averageDistance = filteredSteps.map { it.value.distanceInMeters }.averageIntSkip0() / 1000f
    val days = (0..interval).map { dateFrom.plusDays(it) }
    val dataPoints =
        days.map { day ->
            val distanceKm = filteredSteps[day.withTimeAtStartOfDay()]?.let { it.distanceInMeters / 1000f } ?: 0f
            ValueInTimeGraphDataPoint(
                value = distanceKm,
                day = day,
                type = ValueInTimeBarType.DAILY,
                recommendedValue = 0.3f,
            )
        }
    val formatter = StepsMonthDayFormatter()
    return ValueInTimeDayBarGraphUIModel(
        dataPoints = dataPoints,
        timeSpan = BarGraphSelectableTimeSpan.MONTH,
        recommendedValuesBadgesValues = emptyList(),
        yUnit = res.getString(R.string.generic_unit_km),
        averageValue = averageDistance,
        xAxisLabelsCount = 5,
        xAxisFormatter = formatter,
    )
}
