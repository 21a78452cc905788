/*
 * Gives each subclassed screen ViewModel Koin-injected exception mapping, tracking and resources,
 * plus one event channel to its screen. Events go through a single MutableStateFlow holding the
 * latest StateFlowEvent, read either as eventsFlow or as the LiveData events. sendEvent wraps a
 * raw payload, while passEvent stores an event that is already wrapped. The navigation and
 * activity helpers only send typed events for the screen to act on.
 */
package se.ixdazo.viktklubb.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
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
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.SetActivityResult
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.compose.StateFlowEvent
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.error.ExceptionsProvider
import se.ixdazo.viktklubb.features.error.LocalizedException
import timber.log.Timber

abstract class BaseViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved from Koin lazily, on first access rather than at construction.
     */
    internal val exceptions: ExceptionsProvider by inject()
    internal val tracking: Tracking by inject()
    val res: ContextResourcesProvider by inject()

    // Maps any uncaught exception to a localized one and hands it to body on the main thread.
    internal fun localizedExceptionHandler(body: (LocalizedException) -> Unit): CoroutineExceptionHandler {
        return object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Relaunching in viewModelScope on Dispatchers.Main moves the mapping and the
                // callback off whatever thread the failure came from, so body can update UI-facing
                // state.
                viewModelScope.launch(Dispatchers.Main) {
                    exceptions.getLocalizedException(exception).also {
                        Timber.e(it)
                        body(it)
                    }
                }
            }
        }
    }

    /**
     * Starts with an empty event; as a StateFlow it keeps only the latest value, so an event set
     * before collectors run is replaced by the next one.
     */
    private val mutableEventsFlow = MutableStateFlow(StateFlowEvent.empty<Any>())
    val eventsFlow: StateFlow<StateFlowEvent<Any>> = mutableEventsFlow

    /** The same events for screens that observe them as LiveData. */
    val events: LiveData<StateFlowEvent<Any>> = eventsFlow.asLiveData()

    /**
     * Open so a subclass can replace up-navigation instead of emitting NavigationUpClicked.
     */
    open val onNavigationUpClicked: () -> Unit = {
        sendEvent(NavigationUpClicked)
    }

    internal fun sendEvent(payload: Any) {
        Timber.d("Sent : ${payload.javaClass.simpleName}")
        mutableEventsFlow.value = StateFlowEvent(payload)
    }

    fun passEvent(event: StateFlowEvent<Any>) {
        // Safe calls are needed because peekContent can return null.
        Timber.d("Passed: ${event.peekContent()?.javaClass?.simpleName}")
        mutableEventsFlow.value = event
    }

    fun setActivityResult(
        result: Int = 0,
        action: String? = null,
        extras: Map<String, Any>
    ) {
        sendEvent(SetActivityResult(result, action, extras))
    }

    fun finishActivity(finishAfterTransition: Boolean = false) {
        sendEvent(FinishActivity(finishAfterTransition))
    }
}
