/*
 * Wraps a non-null list of article tags under the name categories.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ArticlesTagsApiModel(val categories: List<ArticleTagApiModel>)
