/*
 * Timber tree for release builds that drops every log call except ERROR-priority ones with a
 * throwable, which go to tracking as exceptions.
 */
package se.ixdazo.viktklubb.core.logs

import android.util.Log
import se.ixdazo.viktklubb.core.analytics.Tracking
import timber.log.Timber

class ReleaseLogsTree(
    private val tracking: Tracking
) : Timber.Tree() {
    // Log for release builds, only exceptions
    override fun log(priority: Int, tag: String?, message: String, error: Throwable?) {
        if (priority == Log.ERROR && error != null) {
            tracking.trackException(error)
        }
    }
}
