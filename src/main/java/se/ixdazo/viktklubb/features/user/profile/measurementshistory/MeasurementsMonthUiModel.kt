/*
 * Groups one month's body measurement entries under a display label for the history list.
 */
package se.ixdazo.viktklubb.features.user.profile.measurementshistory

import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementUIModel

data class MeasurementsMonthUiModel(
    val monthLabel: String,
    val measurementDays: List<BodyMeasurementUIModel>
)
