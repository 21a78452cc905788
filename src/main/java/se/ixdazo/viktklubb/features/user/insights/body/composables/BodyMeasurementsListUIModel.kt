/*
 * Wraps the list of measurement rows to show as one model.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

data class BodyMeasurementsListUIModel(val measurements: List<BodyMeasurementUIModel>)
