/*
 * Builds the combined steps-and-distance bar graph model for one selected time span. It uses the
 * movement history passed in, or loads one if none is given. That single history feeds both the
 * steps builder and, only when distance is synced, the distance builder. Each builder is picked by
 * time span, and the three- and six-month spans share one per-week builder that also receives the
 * span.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.steps.composables.StepsAndDistanceValuesUIModel
import se.ixdazo.viktklubb.model.Date

internal suspend fun StepsInsightsRepository.buildGraphModel(
    entireHistory: Map<Date, MovementModel>?,
    timeSpan: BarGraphSelectableTimeSpan,
    startDate: Date,
    isDistanceSynced: Boolean,
    marginalStartDate: Date,
): StepsAndDistanceValuesUIModel {
    // With no history passed in, the data is loaded on the IO dispatcher from marginalStartDate up
    // to now, not from startDate.
    val resolvedHistory = entireHistory ?: withContext(Dispatchers.IO) {
        googleFitRepository.getUserMovementForInterval(marginalStartDate, Date.now())
    }
    val stepsPerDayModel = when (timeSpan) {
        BarGraphSelectableTimeSpan.WEEK -> getWeekStepsPerDayBarGraphUIModel(startDate, resolvedHistory)
        BarGraphSelectableTimeSpan.MONTH -> getMonthStepsPerDayBarGraphUIModel(startDate, resolvedHistory)
        BarGraphSelectableTimeSpan.SIX_MONTHS, BarGraphSelectableTimeSpan.THREE_MONTHS ->
            getMonthsStepsPerWeekBarGraphUIModel(startDate, timeSpan, resolvedHistory)
        BarGraphSelectableTimeSpan.TWELVE_MONTHS -> getYearStepsPerMonthBarGraphUIModel(startDate, resolvedHistory)
    }

    // Stays null when distance is not synced, so the result then carries only the steps graph.
    var distancePerDayModel: ValueInTimeDayBarGraphUIModel? = null
    if (isDistanceSynced) {
        distancePerDayModel = when (timeSpan) {
            BarGraphSelectableTimeSpan.WEEK -> getWeekDistancePerDayBarGraphUIModel(startDate, resolvedHistory)
            BarGraphSelectableTimeSpan.MONTH -> getMonthDistancePerDayBarGraphUIModel(startDate, resolvedHistory)
            BarGraphSelectableTimeSpan.SIX_MONTHS, BarGraphSelectableTimeSpan.THREE_MONTHS ->
                getMonthsDistancePerWeekBarGraphUIModel(startDate, timeSpan, resolvedHistory)
            BarGraphSelectableTimeSpan.TWELVE_MONTHS -> getYearDistancePerMonthBarGraphUIModel(startDate, resolvedHistory)
        }
    }

    return StepsAndDistanceValuesUIModel(timeSpan, stepsPerDayModel, distancePerDayModel)
}
