/*
 * Fetches a recipe and its related system recipes, and after a failed load decides between closing
 * the screen and loading again.
 */
package se.ixdazo.viktklubb.features.recipe

import android.app.Activity
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.FoodType
import se.ixdazo.viktklubb.model.Recipe

internal fun RecipeViewModel.loadRecipeOrClose(exception: LocalizedException, recipeId: Long) {
    // A gone or not-found error closes the screen as cancelled; any other error starts a fresh
    // load of the same id.
    if (exception.isGoneOrNotFound()) {
        sendEvent(CloseActivity(Activity.RESULT_CANCELED))
    } else {
        loadRecipe(recipeId)
    }
}

internal suspend fun RecipeViewModel.fetchRecipe(recipeId: Long): Recipe? {
    return food.getRecipe(recipeId, shareToken)
}

// Up to five system recipes with an image, excluding the current recipe
internal suspend fun RecipeViewModel.fetchRelatedRecipes(
    filters: List<Filter>,
    recipeId: Long,
): List<FoodSearchResult> {
    // The empty query searches by filters alone, and the filtering runs before take, so the five
    // come only from results that qualify.
    return searchRepository.searchForRecipe("", Filters(filters))
        .filter { it.image != null && it.foodType == FoodType.SYSTEM_RECIPE && it.id != recipeId }
        .take(5)
}
