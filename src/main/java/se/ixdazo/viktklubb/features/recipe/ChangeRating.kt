/*
 * Rates or unrates the current recipe on the IO dispatcher, then stores the returned recipe in the
 * recipe data.
 */
package se.ixdazo.viktklubb.features.recipe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecipeViewModel.changeRating(rating: Float) {
    // Zero removes the rating; any other value is truncated, so 3.7 is sent as 3.
    val newRecipe = if (rating != 0f) {
        withContext(Dispatchers.IO) { food.rateRecipe(recipe!!.id, rating.toInt(), shareToken) }
    } else {
        withContext(Dispatchers.IO) { food.removeRecipeRating(recipe!!.id, shareToken) }
    }
    recipeData.value = recipeData.value?.copy(recipe = newRecipe)
}
