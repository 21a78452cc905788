package se.ixdazo.viktklubb.features.error

/**
 * Debug helper for tracing the error-handler/composable flow.
 * Currently it logs nothing.
 */
object DevDebugLog {

    /**
     * Discards the message. Calls produce no output and have no side effects.
     */
    fun log(message: String) {
// Intentional no-op
    }
}
