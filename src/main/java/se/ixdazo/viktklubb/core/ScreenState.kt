package se.ixdazo.viktklubb.core

// I don't like it anymore
@Deprecated("I don't like it anymore")
enum class ScreenState {
    /**
     * Four mutually exclusive states; the enum is deprecated, so new code should avoid it.
     */
    CONTENT, EMPTY, FULLSCREEN_PROGRESS, ERROR
}
