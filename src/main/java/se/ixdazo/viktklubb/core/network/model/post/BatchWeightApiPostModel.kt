/*
 * Pairs one weight value with its date string, both required.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class BatchWeightApiPostModel(
    val value: Float,
    val date: String,
)
