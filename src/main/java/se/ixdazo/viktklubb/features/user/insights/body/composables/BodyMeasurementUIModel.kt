/*
 * Holds one measurement row: its date and an already formatted value string.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import se.ixdazo.viktklubb.model.Date

data class BodyMeasurementUIModel(
    val date: Date,
    val valueText: String
)
