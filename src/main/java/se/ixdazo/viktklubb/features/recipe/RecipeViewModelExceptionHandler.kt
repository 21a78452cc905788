/*
 * Coroutine exception handler for recipe work: it logs each uncaught failure and redraws the
 * toolbar menu with its first flag off.
 */
package se.ixdazo.viktklubb.features.recipe

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class RecipeViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: RecipeViewModel
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        // Keeps the recipe's user and deleted flags, so it assumes a recipe is already loaded.
        model.updateToolbarMenu(
            false,
            model.recipe!!.isUserRecipe,
            model.recipe!!.isDeleted
        )
    }
}
