/*
 * Wraps one weight measurement value for a network post body.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class WeightApiPostModel(
    val weightMeasurement: Float
)
