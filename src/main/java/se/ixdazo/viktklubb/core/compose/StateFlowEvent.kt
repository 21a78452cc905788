package se.ixdazo.viktklubb.core.compose

/**
 * Used as a wrapper for data that is exposed via a StateFlow that represents an event.
 */
class StateFlowEvent<out T>(private val payload: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the payload; every later call returns null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            payload
        }
    }

    /**
     * Marks the content as manually handled.
     */
    fun setHandled() {
        hasBeenHandled = true
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = payload

    companion object {
        fun <T> empty(): StateFlowEvent<T> {
            // The payload is null, so getContentIfNotHandled returns null whether or not it was
            // handled.
            return StateFlowEvent<T>(null as T)
        }
    }
}
