/*
 * Turns the Braze SDK on and off around a user session. Starting a session gets the Braze
 * singleton, enables the SDK, switches it to the given user id and registers activity callbacks
 * for session tracking. Logging out removes the callbacks, disables the SDK and drops the
 * instance. In-app message callbacks are registered only when subscribeToInAppMessages is called.
 * The event and exception tracking methods do nothing, so enabled only shows whether a session is
 * active.
 */
package se.ixdazo.viktklubb.core.analytics.braze

import android.content.Context

import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener

import se.ixdazo.viktklubb.core.analytics.Tracker
import se.ixdazo.viktklubb.core.analytics.TrackingEvent
import se.ixdazo.viktklubb.core.extensions.app
import se.ixdazo.viktklubb.model.LogoutCause

import timber.log.Timber

class BrazeTracker : Tracker {

  /**
   * Non-null from onSessionStarted until onLoggedOut; enabled is derived from it.
   */
  private var braze: Braze? = null
  // Session tracking only
  private val sessionLifecycleCallbacks = BrazeActivityLifecycleCallbackListener(true, false)
  // In-app message registration only
  private val iamLifecycleCallbacks = BrazeActivityLifecycleCallbackListener(false, true)

  override val enabled: Boolean
    get() = braze != null

  override fun onSessionStarted(context: Context, globalUserId: String) {
    Timber.d("Braze: Enabling Braze for user: $globalUserId")
    braze = Braze.getInstance(context)
    Braze.enableSdk(context)
    braze?.changeUser(globalUserId)
    context.app.registerActivityLifecycleCallbacks(sessionLifecycleCallbacks)
  }

  fun subscribeToInAppMessages(context: Context) {
    Timber.d("Subscribing to Braze IAMs")
    context.app.registerActivityLifecycleCallbacks(iamLifecycleCallbacks)
  }

  /**
   * Removes both callback sets, whether or not in-app messages were ever subscribed.
   */
  override fun onLoggedOut(context: Context, logoutCause: LogoutCause) {
    Timber.d("Braze: Disabling Braze")
    context.app.unregisterActivityLifecycleCallbacks(sessionLifecycleCallbacks)
    context.app.unregisterActivityLifecycleCallbacks(iamLifecycleCallbacks)
    Braze.disableSdk(context)
    braze = null
  }

  override fun onAppLaunched(context: Context) = Unit

  override fun trackEvent(event: TrackingEvent) = Unit

  override fun trackException(exceptionEvent: TrackingEvent, exception: Throwable) = Unit
}
