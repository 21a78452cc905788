/*
 * Pairs an article tag name with its query parameters and an optional URL.
 */
package se.ixdazo.viktklubb.features.food

import se.ixdazo.viktklubb.model.QueryParam

data class ArticleTag(val name: String, val params: List<QueryParam>, val url: String? = null)
