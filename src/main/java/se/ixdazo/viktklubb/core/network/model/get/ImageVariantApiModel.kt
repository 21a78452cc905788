/*
 * One variant of an image: its width and its URL.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ImageVariantApiModel(
    val width: Int,
    val url: String
)
