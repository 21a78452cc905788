/*
 * Wraps a list of waist measurements, each held as a body measurement network model.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class WaistHistoryApiModel(
    val waist: List<BodyMeasurementApiModel>,
)
