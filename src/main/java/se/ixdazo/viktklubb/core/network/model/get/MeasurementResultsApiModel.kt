/*
 * Wraps the list of measurement results, held in a property named notifications.
 */
package se.ixdazo.viktklubb.core.network.model.get

import androidx.annotation.Keep

@Keep
data class MeasurementResultsApiModel(
    val notifications: List<MeasurementResultApiModel>,
)
