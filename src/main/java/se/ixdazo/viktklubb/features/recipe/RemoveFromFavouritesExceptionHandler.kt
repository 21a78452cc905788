/*
 * Logs uncaught coroutine failures, then refreshes the view model's toolbar menu from the current
 * recipe.
 */
package se.ixdazo.viktklubb.features.recipe

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class RemoveFromFavouritesExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: RecipeViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        // Passes true first, then the recipe's own-recipe and deleted flags; throws if the view
        // model holds no recipe.
        model.updateToolbarMenu(true, model.recipe!!.isUserRecipe, model.recipe!!.isDeleted)
    }
}
