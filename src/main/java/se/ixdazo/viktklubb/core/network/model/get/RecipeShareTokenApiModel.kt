/*
 * Pairs a recipe id, kept as a string, with a hash string from the network.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class RecipeShareTokenApiModel(
    val recipeId: String,
    val hash: String
)
