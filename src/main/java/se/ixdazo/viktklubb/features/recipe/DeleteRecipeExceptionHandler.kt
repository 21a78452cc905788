/*
 * Coroutine exception handler that only logs uncaught failures through Timber; it must be built
 * with CoroutineExceptionHandler.Key so coroutines find it in their context.
 */
package se.ixdazo.viktklubb.features.recipe

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class DeleteRecipeExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
