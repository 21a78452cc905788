/*
 * Wraps a single gtin string in its own immutable model.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class GtinApiPostModel(
    val gtin: String
)
