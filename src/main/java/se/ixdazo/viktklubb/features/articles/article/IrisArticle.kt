/*
 * Holds one article's id, title, lead text and optional image URL.
 */
package se.ixdazo.viktklubb.features.articles.article

data class IrisArticle(
    val id: String,
    val title: String,
    val leadText: String,
    val imageUrl: String?
)
