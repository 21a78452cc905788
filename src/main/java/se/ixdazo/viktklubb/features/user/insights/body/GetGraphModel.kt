/*
 * Chooses the graph builder from the selected time span. The lifetime span goes to
 * getLifetimeGraphModel, and every other span goes to getMonthsGraphModel with all arguments
 * passed through, warningWeight arriving there as warningValue.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementLineGraphUIModel
import se.ixdazo.viktklubb.model.BodyMeasurement
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.model.Date

internal suspend fun BodyMeasurementsInsightsRepository.getGraphModel(
    timeSpan: BodyMeasurementGraphSelectableTimeSpan,
    measurementType: BodyMeasurementType,
    entireHistory: List<BodyMeasurement>?,
    marginalStartDate: Date,
    startDate: Date,
    warningWeight: Float?,
    endDate: Date,
    showLatestMeasurement: Boolean
): BodyMeasurementLineGraphUIModel {
    return when (timeSpan) {
        // The lifetime branch drops endDate and showLatestMeasurement, because the lifetime
        // builder always ends its window at today's date and takes the latest value from the full
        // history.
        BodyMeasurementGraphSelectableTimeSpan.LIFETIME -> getLifetimeGraphModel(
            measurementType = measurementType,
            warningValue = warningWeight,
            marginalStartDate = marginalStartDate,
            startDate = startDate,
            entireHistory = entireHistory,
            timeSpan = timeSpan
        )

        else -> getMonthsGraphModel(
            timeSpan = timeSpan,
            measurementType = measurementType,
            warningValue = warningWeight,
            marginalStartDate = marginalStartDate,
            startDate = startDate,
            endDate = endDate,
            entireHistory = entireHistory,
            showLatestMeasurement = showLatestMeasurement
        )
    }
}
