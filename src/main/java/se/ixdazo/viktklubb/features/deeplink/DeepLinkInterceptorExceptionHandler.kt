/*
 * Catches uncaught exceptions from coroutines that carry this element, logs them, and sends the
 * user home through the view model.
 */
package se.ixdazo.viktklubb.features.deeplink

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import se.ixdazo.viktklubb.core.ShowHomeScreen
import timber.log.Timber

/**
 * The key can only be CoroutineExceptionHandler.Key, which is the context slot coroutines check
 * for uncaught exceptions.
 */
class DeepLinkInterceptorExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: DeepLinkInterceptorViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)

        // Intercepting the deep link failed, so the user is sent to the logbook.
        viewModel.sendEvent(
            ShowHomeScreen(
                initialTabTag = "LOGBOOK",
            ),
        )
    }
}
