/*
 * Carries a new name, recipe id and shared recipe token, all required.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class CopySharedRecipePostModel(
    val newName: String,
    val recipeId: Long,
    val sharedRecipeToken: String,
)
