/*
 * A name and value pair of strings, as received from the API.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ParamApiModel(
    val name: String,
    val value: String,
)
