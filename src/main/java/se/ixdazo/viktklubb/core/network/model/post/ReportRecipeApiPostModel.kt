/*
 * A recipe report to send: flags mark which parts are wrong, plus free text.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class ReportRecipeApiPostModel(
    val recipeId: Long,
    val ingredients: Boolean,
    val instructions: Boolean,
    val recipeImage: Boolean,
    val other: Boolean,
    val reportText: String,
)
