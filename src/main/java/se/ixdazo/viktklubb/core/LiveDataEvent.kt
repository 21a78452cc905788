package se.ixdazo.viktklubb.core

/**
 * Used as a wrapper for data that is exposed via a MutableLiveData that represents an event.
 */
open class LiveDataEvent<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call yields the content and later calls return null. If T is nullable,
        // null alone doesn't mean handled.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Marks the content as handled. Useful when handling the event is not exposed in getContentIfNotHandled
     * */
    fun setHandled() {
        // Later getContentIfNotHandled calls return null, while peekContent still works.
        hasBeenHandled = true
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
