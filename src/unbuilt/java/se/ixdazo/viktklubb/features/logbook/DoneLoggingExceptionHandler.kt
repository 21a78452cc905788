package se.ixdazo.viktklubb.features.logbook

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Keeps the requested done value and its model, so a failure can log it and reapply the opposite
 * value.
 */
class DoneLoggingExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val done: Boolean,
    private val viewModel: LogbookViewModel,
    private val logbookModel: LogbookModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Error while changing day done status to :$done")

        // Restore the previous done state on failure
        viewModel.updateDoneLogging(logbookModel, !done)
    }
}
