/*
 * Holds one image as a nullable list of variants, each a width and URL.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ImageApiModel(
    val variants: List<ImageVariantApiModel>?
)
