/*
 * Wraps a list of weight measurements, using the same body measurement model as the waist history.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class WeightHistoryApiModel(
    val weight: List<BodyMeasurementApiModel>,
)
