/*
 * Holds a graph's headline result and an optional latest measurement value.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

data class BodyMeasurementLineGraphExtra(
    val result: Float,
    val latestMeasurement: Float? = null
)
