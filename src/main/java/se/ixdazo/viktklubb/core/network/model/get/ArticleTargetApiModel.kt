/*
 * Holds three required, non-null strings: type, uri and expandedUri.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ArticleTargetApiModel(
    val type: String,
    val uri: String,
    val expandedUri: String,
)
