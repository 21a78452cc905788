/*
 * Defines a Google Fit coroutine exception handler that logs uncaught coroutine failures through
 * Timber, keeping NothingToSyncException out of error logs.
 */
package se.ixdazo.viktklubb.features.logbook

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import se.ixdazo.viktklubb.features.googlefit.NothingToSyncException
import timber.log.Timber

private val googleFitCoroutineHandler: CoroutineExceptionHandler =
    object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // NothingToSyncException is logged at debug level, so an empty sync never shows up as
            // an error; any other throwable is logged at error level.
            when (exception) {
                is NothingToSyncException -> Timber.d(exception)
                else -> Timber.e(exception)
            }
        }
    }
