/*
 * Marks the loaded recipe deleted, deletes it in the background, then closes the screen with an OK
 * result carrying that recipe.
 */
package se.ixdazo.viktklubb.features.recipe

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.model.CrudAction

suspend fun RecipeViewModel.deleteRecipe() {
    // Throws if no recipe data is loaded.
    val recipe = recipeData.value!!.recipe.copy(isDeleted = true)
    withContext(Dispatchers.IO) {
        deleteRecipeInBackground(recipe)
    }
    sendEvent(CloseActivity(Activity.RESULT_OK, Intent(CrudAction.DELETE.toString()).putExtra("com.oblera.ship_recipeDetails", recipe), true))
}
