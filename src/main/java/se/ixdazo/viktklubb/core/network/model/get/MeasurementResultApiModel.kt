/*
 * Couples a notification type string with a nested measurement result metadata object.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class MeasurementResultApiModel(
    val notificationType: String,
    val metaData: MeasurementResultMetaDataApiModel,
)
