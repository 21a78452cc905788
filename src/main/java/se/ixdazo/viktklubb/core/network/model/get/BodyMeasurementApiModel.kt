/*
 * Holds one measured value for one day; if omitted, they default to 0f and the moment of
 * construction.
 */
package se.ixdazo.viktklubb.core.network.model.get

import org.joda.time.DateTime

data class BodyMeasurementApiModel(
    val value: Float = 0f,
    val day: DateTime = DateTime.now(),
)
