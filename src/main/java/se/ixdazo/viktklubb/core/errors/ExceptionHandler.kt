/*
 * Builds a coroutine exception handler that turns any uncaught throwable into a localized
 * exception through the provider. It then passes that exception and the failing context to a
 * callback, run on the main dispatcher inside the given scope.
 */
package se.ixdazo.viktklubb.core.errors

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun LocalizedExceptionHandler(
    exceptionsProvider: ExceptionsProvider,
    coroutineScope: CoroutineScope,
    handler: (CoroutineContext, LocalizedException) -> Unit
): CoroutineExceptionHandler = object: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The failure may surface on any thread, so the callback is relaunched on Main; a
        // cancelled scope drops it.
        coroutineScope.launch(Dispatchers.Main) {
            handler.invoke(context, exceptionsProvider.getLocalizedException(exception))
        }
    }
}
