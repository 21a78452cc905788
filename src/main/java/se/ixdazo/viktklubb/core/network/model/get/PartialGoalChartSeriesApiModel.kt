/*
 * Groups four independent lists of body measurements, each a separate series under its own name.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class PartialGoalChartSeriesApiModel(
    val weight: List<BodyMeasurementApiModel>,

    val expected: List<BodyMeasurementApiModel>,

    val estimated: List<BodyMeasurementApiModel>,

    val ideal: List<BodyMeasurementApiModel>
)
