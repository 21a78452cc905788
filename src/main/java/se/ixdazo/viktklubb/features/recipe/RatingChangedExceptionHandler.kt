/*
 * Logs any uncaught exception of the coroutine it is installed in through Timber and does nothing
 * else; the key passed in decides its context slot.
 */
package se.ixdazo.viktklubb.features.recipe

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class RatingChangedExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
