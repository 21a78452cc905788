/*
 * Asks the food service for a shareable URL for the given recipe.
 */
package se.ixdazo.viktklubb.features.recipe

import se.ixdazo.viktklubb.model.Recipe

suspend fun RecipeViewModel.fetchShareUrl(recipe: Recipe): String {
    return food.getRecipeShareUrl(recipe)
}
