/*
 * Adapts the Tracker interface to Firebase Crashlytics and forwards only thrown exceptions to it.
 * Every other callback is left empty, so plain events, sessions, launches and logouts send nothing
 * to Crashlytics from here.
 */
package se.ixdazo.viktklubb.core.analytics.crashlytics

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import se.ixdazo.viktklubb.core.analytics.Tracker
import se.ixdazo.viktklubb.core.analytics.TrackingEvent
import se.ixdazo.viktklubb.model.LogoutCause

class CrashlyticsTracker : Tracker {
    private var tracker: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Always reports enabled, with no setting that can switch it off.
     */
    override val enabled: Boolean
        get() = true

    override fun trackEvent(event: TrackingEvent) {}

    override fun trackException(exceptionEvent: TrackingEvent, exception: Throwable) {
        tracker.recordException(exception)
    }

    override fun onSessionStarted(context: Context, globalUserId: String) {}

    override fun onAppLaunched(context: Context) {}

    override fun onLoggedOut(context: Context, logoutCause: LogoutCause) {}
}
