/*
 * Defines a logbook coroutine exception handler that logs every uncaught coroutine failure at
 * error level through Timber.
 */
package se.ixdazo.viktklubb.features.logbook

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Keyed by CoroutineExceptionHandler, so adding it to a coroutine context makes it that context's
 * handler.
 */
private val logbookCoroutineHandler: CoroutineExceptionHandler =
    object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
        }
    }
