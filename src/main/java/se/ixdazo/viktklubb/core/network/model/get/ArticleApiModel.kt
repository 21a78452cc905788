/*
 * Describes an article; id and link are required, while title, subtitle and images may be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ArticleApiModel(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val link: String,
    val image: List<ArticleImageApiModel>?,
)
