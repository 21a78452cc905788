/*
 * Contract for one analytics backend: an enabled flag plus hooks for app launch, session start,
 * logout, events and exceptions.
 */
package se.ixdazo.viktklubb.core.analytics

import android.content.Context

import se.ixdazo.viktklubb.model.LogoutCause

interface Tracker {
    val enabled: Boolean

    fun onAppLaunched(context: Context)

    fun onSessionStarted(context: Context, globalUserId: String)

    fun onLoggedOut(context: Context, logoutCause: LogoutCause)

    fun trackEvent(event: TrackingEvent)

    fun trackException(exceptionEvent: TrackingEvent, exception: Throwable)
}
