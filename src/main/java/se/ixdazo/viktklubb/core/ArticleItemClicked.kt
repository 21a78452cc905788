package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.ArticleItem

/** Event sent when clicking on an article item */
class ArticleItemClicked(
    val article: ArticleItem,
)
