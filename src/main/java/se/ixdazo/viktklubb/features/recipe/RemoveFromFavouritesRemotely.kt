/*
 * Unfavourites the current recipe through the food service and returns its result.
 */
package se.ixdazo.viktklubb.features.recipe

import se.ixdazo.viktklubb.model.Recipe

suspend fun RecipeViewModel.removeFromFavouritesRemotely(): Recipe {
    return food.removeRecipeFromFavourites(recipe!!.id)
}
