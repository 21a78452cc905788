/*
 * Result of logging a weight: a required, non-null list of measurement results, plus
 * gratifications that default to empty but may be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class LogWeightResponseApiModel(
    val notifications: List<MeasurementResultApiModel>,
    val gratifications: List<GratificationApiModel>? = emptyList(),
)
