package se.ixdazo.viktklubb.core.logs

import timber.log.Timber

/**
 * Replaces per-class tags with one fixed tag, so all app logs filter together.
 */
class DebugLogsTree : Timber.DebugTree() {
    // Log for debug builds with clear tag
    override fun createStackElementTag(element: StackTraceElement) = "SHIP_LOG"
}
