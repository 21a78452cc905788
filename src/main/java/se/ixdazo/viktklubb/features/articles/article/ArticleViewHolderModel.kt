/*
 * Wraps one ArticleItem for a list row. It exposes the item's title, text and image URL, matches
 * rows by article id, and forwards clicks to an optional callback.
 */
package se.ixdazo.viktklubb.features.articles.article

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.model.ArticleItem
import timber.log.Timber

data class ArticleViewHolderModel(
    private val article: ArticleItem,
    val imageHeight: Int
) : ViewHolderModel {
    var onArticleClicked: ((ArticleItem) -> Unit)? = null

    val title
        get() = article.title
    val text
        get() = article.text
    val imageUrl
        get() = article.imageUrl

    override fun isTheSame(other: ViewHolderModel): Boolean {
        // A model of another type gives null on the right-hand side, so only
        // ArticleViewHolderModel ids are compared.
        return this.article.id == (other as? ArticleViewHolderModel)?.article?.id
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        // Data-class equality covers only article and imageHeight, because onArticleClicked is
        // declared in the body.
        return this == other
    }

    fun onArticleClicked() {
        Timber.d("$title clicked")
        onArticleClicked?.invoke(article)
    }
}
