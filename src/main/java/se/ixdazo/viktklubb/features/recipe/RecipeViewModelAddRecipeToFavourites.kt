/*
 * Favourites the loaded recipe and returns the repository's updated copy.
 */
package se.ixdazo.viktklubb.features.recipe

import se.ixdazo.viktklubb.model.Recipe

internal suspend fun RecipeViewModel.addRecipeToFavouritesAndGetUpdated(): Recipe {
    return food.addRecipeToFavourites(recipe!!.id)
}
