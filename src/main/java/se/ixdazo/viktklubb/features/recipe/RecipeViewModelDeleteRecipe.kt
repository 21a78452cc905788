/*
 * Deletes the given recipe by its id through the food repository.
 */
package se.ixdazo.viktklubb.features.recipe

import se.ixdazo.viktklubb.model.Recipe

internal suspend fun RecipeViewModel.deleteRecipeAndClose(recipe: Recipe) {
    food.deleteRecipe(recipe.id)
}
