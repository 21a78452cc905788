/*
 * Holds an image address with integer width and height, with no range checks.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ArticleImageApiModel(
    val url: String,
    val width: Int,
    val height: Int,
)
