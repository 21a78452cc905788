/*
 * Builds a CoroutineExceptionHandler that maps any uncaught Throwable to a LocalizedException
 * through ExceptionsProvider. It then passes that exception to handler, together with the failing
 * coroutine's context.
 */
package se.ixdazo.viktklubb.features.error

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

fun LocalizedExceptionHandler(
    exceptionsProvider: ExceptionsProvider,
    coroutineScope: CoroutineScope,
    handler: (CoroutineContext, LocalizedException) -> Unit
): CoroutineExceptionHandler =
    object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The mapping and the callback run in a new coroutine on the main dispatcher, so
            // handler can update UI; if coroutineScope is already cancelled, the body does not
            // run.
            coroutineScope.launch(Dispatchers.Main) {
                val localizedException = exceptionsProvider.getLocalizedException(exception)
                handler(context, localizedException)
            }
        }
    }
