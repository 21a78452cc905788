/*
 * Gathers the error screen's side effects: analytics tracking, opening Google Play, logging out
 * and starting an issue-report email. Each method forwards to an injected collaborator or to a
 * top-level helper with the stored context. No state is kept between calls.
 */
package se.ixdazo.viktklubb.features.error

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackErrorScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackReportIssueClicked
import se.ixdazo.viktklubb.core.network.Session
import se.ixdazo.viktklubb.model.LogoutCause

class ErrorComposableHandler(
    private val context: Context,
    private val logoutHelper: Session.LogoutHelper,
    private val tracking: Tracking,
    private val exceptions: ExceptionsProvider,
) {

    fun trackErrorScreen(statusCode: Int, message: String?, requestId: String?) {
        tracking.trackErrorScreenView(
            statusCode = statusCode,
            causeMessage = message,
            requestId = requestId,
        )
    }

    fun openGooglePlay() {
        openGooglePlay(context)
    }

    fun logout(coroutineScope: CoroutineScope, cause: LogoutCause) {
        // Runs the logout on the main thread. The method returns before logout finishes, and the
        // logout is cancelled together with the given scope.
        coroutineScope.launch(Dispatchers.Main) {
            logoutHelper.logout(cause)
        }
    }

    fun startReportIssueEmailClient(exception: LocalizedException, viewName: String) {
        tracking.trackReportIssueClicked(
            statusCode = exception.statusCode,
            causeMessage = exception.cause?.message,
        )
        // Tracking runs first, so the click is recorded even when no email intent comes back. If
        // the intent is null, nothing is started.
        exceptions.getWriteIssueEmailIntent(exception, viewName)?.let {
            context.startActivity(it)
        }
    }
}
