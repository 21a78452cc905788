/*
 * Describes a named tag whose parameter list and url may each be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ArticleTagApiModel(
    val name: String,
    val params: List<ParamApiModel>?,
    val url: String?,
)
