/*
 * Wraps a single list of body measurement records, held under the weight key.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class WeightPlanChartSeriesApiModel(
    val weight: List<BodyMeasurementApiModel>,
)
