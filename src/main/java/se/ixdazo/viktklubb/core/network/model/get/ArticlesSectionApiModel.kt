/*
 * Describes a section; every field except headline must be a non-null string.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ArticlesSectionApiModel(
    val id: String,
    val statisticsName: String,
    val name: String,
    val headline: String?,
)
