/*
 * Copies a shared recipe under a new name using its share token, returning the id the repository
 * gives back.
 */
package se.ixdazo.viktklubb.features.recipe

import se.ixdazo.viktklubb.model.Recipe

internal fun RecipeViewModel.showContentAfterCopy() {
    showContent()
}

internal suspend fun RecipeViewModel.copySharedRecipeId(recipe: Recipe, newRecipeName: String, shareToken: String): Long {
    return food.copySharedRecipe(recipe.id, newRecipeName, shareToken)
}
