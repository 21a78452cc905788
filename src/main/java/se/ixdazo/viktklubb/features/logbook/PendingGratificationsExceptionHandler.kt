package se.ixdazo.viktklubb.features.logbook

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Ensures an error while fetching gratifications doesn't cause the application
 * to crash.
 */
class PendingGratificationsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only logs the error, so a failed gratifications fetch does not crash the app, is not
        // retried and changes no state.
        Timber.e(exception)
    }
}
