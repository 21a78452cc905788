/*
 * Holds GTIN codes as one system value plus an optional list of user values.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class GtinsApiModel(
    val system: String,
    val user: List<String>?
)
