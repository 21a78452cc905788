/*
 * Holds a screen's Compose view state in one StateFlow and turns coroutine failures into that
 * state. Coroutines get a handler from apiExceptionHandler. When a coroutine fails, the handler
 * converts the throwable to a LocalizedException, logs it and passes it through
 * handleSpecialApiErrors, which may publish it to specialApiErrorFlow before the caller's callback
 * runs. defaultApiExceptionHandler wires that callback to showError, which records a tracking
 * event and sets an Error state. Most show methods replace the state only when it would change,
 * but determinate progress and errors always set a new value.
 */
package se.ixdazo.viktklubb.core.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.ixdazo.viktklubb.core.analytics.events.trackErrorScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.network.Session
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.features.error.getResponseRequestIdHeader
import timber.log.Timber

abstract class ComposeViewModel : BaseViewModel(), KoinComponent {

    /**
     * Remembers the id last passed to showContent, even when the state itself did not change.
     */
    protected var latestContentId: String = "content"

    /**
     * Starts in Progress, so a screen shows a loader until some show method runs.
     */
    private val viewStateMutableFlow = MutableStateFlow<ViewState>(ViewState.Progress())
    val viewStateFlow: StateFlow<ViewState> = viewStateMutableFlow

    /**
     * Stays Empty until a 403, 448 or 449 error is handled, then holds that error.
     */
    private val specialApiErrorMutableFlow = MutableStateFlow<StateValue<LocalizedException>>(StateValue.Empty())
    val specialApiErrorFlow = specialApiErrorMutableFlow

    private val logoutHelper: Session.LogoutHelper by inject()

    internal fun defaultApiExceptionHandler(onDefaultActionClicked: () -> Unit) = apiExceptionHandler(
        onErrorIntercepted = { exception -> showError(exception, onActionClicked = onDefaultActionClicked) },
    )

    internal fun apiExceptionHandler(
        onErrorIntercepted: (exception: LocalizedException) -> Unit,
        onSpecialApiErrorHandled: (exception: LocalizedException) -> Unit = {},
    ): CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            // The work is relaunched on Dispatchers.Main in viewModelScope, so the conversion,
            // flow writes and callbacks run on the main thread rather than in the failing
            // coroutine's context.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                viewModelScope.launch(Dispatchers.Main) {
                    val localizedException = exceptions.getLocalizedException(throwable = exception)
                    Timber.e(localizedException)
                    // A true result, which every code except 449 gives, goes to
                    // onErrorIntercepted. A 449 goes to onSpecialApiErrorHandled instead, so with
                    // the default handler it never reaches showError.
                    if (handleSpecialApiErrors(localizedException)) {
                        onErrorIntercepted(localizedException)
                    } else {
                        onSpecialApiErrorHandled(localizedException)
                    }
                }
            }
        }

    fun setViewState(viewState: ViewState) {
        viewStateMutableFlow.value = viewState
    }

    open fun showContent(stateId: String = "content") {
        Timber.d("Showing content of view controlled by $this")
        latestContentId = stateId
        // Compares ids, not types. With Content("content") showing, showContent() emits nothing,
        // while showContent("list") emits Content("list").
        if (viewStateMutableFlow.value.stateId != stateId) {
            viewStateMutableFlow.value = ViewState.Content(contentId = stateId)
        }
    }

    open fun showProgress() {
        Timber.d("Showing progress of view controlled by $this")
        // Checks only the type, so an existing Progress state is kept as it is.
        if (viewStateMutableFlow.value !is ViewState.Progress) {
            setViewState(ViewState.Progress())
        }
    }

    fun showDeterminateProgress(progress: Int, message: String = "") {
        Timber.d("Showing progress of view controlled by $this")
        setViewState(ViewState.DeterminateProgress(progress, message))
    }

    fun showEmptyPlaceholderView() {
        Timber.d("Showing placeholder of view controlled by $this")
        if (viewStateMutableFlow.value !is ViewState.Empty) {
            viewStateMutableFlow.value = ViewState.Empty
        }
    }

    fun showPlaceholderView(id: String = "") {
        Timber.d("Showing placeholder of view controlled by $this")
        // The cast gives null for any non-Content state, and null never equals id, so from
        // Progress, showPlaceholderView("x") emits Content("x").
        val content = viewStateMutableFlow.value as? ViewState.Content
        if (content?.stateId != id) {
            viewStateMutableFlow.value = ViewState.Content(id)
        }
    }

    open fun showError(
        exception: LocalizedException,
        showGraphic: Boolean = true,
        defaultActionTitle: String = exceptions.getDefaultActionTitle(exception.statusCode),
        onActionClicked: () -> Unit,
    ) {
        // Tracking runs before the state change for every error shown, including errors routed
        // here by defaultApiExceptionHandler.
        tracking.trackErrorScreenView(
            statusCode = exception.statusCode,
            causeMessage = exception.cause?.message,
            requestId = exception.cause?.getResponseRequestIdHeader(),
        )
        viewStateMutableFlow.value = ViewState.Error(
            exception,
            defaultActionTitle,
            showGraphic,
            onActionClicked,
        )
    }

    private fun handleSpecialApiErrors(error: LocalizedException): Boolean {
        // 403 and 448 are published and still return true, so the caller's error callback also
        // runs. 449 is published and returns false. Other codes are not published.
        return when (error.statusCode) {
            403 -> {
                Timber.d("Handling special API error ${error.statusCode}")
                specialApiErrorFlow.value = StateValue.Value(error)
                true
            }

            448 -> {
                Timber.d("Handling special API error ${error.statusCode}")
                specialApiErrorFlow.value = StateValue.Value(error)
                true
            }

            449 -> {
                Timber.d("Handling special API error ${error.statusCode}")
                specialApiErrorFlow.value = StateValue.Value(error)
                false // Do not show error message.
            }

            else -> true
        }
    }
}
