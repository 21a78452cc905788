/*
 * Fans analytics calls out to a list of Tracker backends. Braze is always in the list; Crashlytics
 * and the Oblera tracker are added only in prod builds, and the Oblera tracker can be removed and
 * re-added at runtime. Lifecycle calls reach every tracker, while events and exceptions go only to
 * trackers whose enabled flag is true. The class also holds the per-user eventUser, which is set
 * only while an Oblera tracker is present and cleared on logout. It also keeps a device tracking
 * id stored in SharedPreferences.
 */
package se.ixdazo.viktklubb.core.analytics

import android.content.Context
import android.content.SharedPreferences

import java.util.UUID

import se.ixdazo.viktklubb.core.analytics.braze.BrazeTracker
import se.ixdazo.viktklubb.core.analytics.crashlytics.CrashlyticsTracker
import se.ixdazo.viktklubb.core.analytics.events.createBaseEvent
import se.ixdazo.viktklubb.core.analytics.events.trackLoggedOut
import se.ixdazo.viktklubb.core.analytics.pulse.ObleraTracker
import se.ixdazo.viktklubb.core.extensions.screenResolution
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.error.Exceptions
import se.ixdazo.viktklubb.features.error.getResponseRequestIdHeader
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.LogoutCause
import se.ixdazo.viktklubb.model.WeightPlanType

import timber.log.Timber

class Tracking(private val context: Context, private val sharedPreferences: SharedPreferences) {
    // User data for tracking, cleared on logout
    internal var eventUser: EventUser? = null

    private fun isBuildTrackingEnabled() = BuildVariants.isProd

    /**
     * This is declared above init, so it is already initialized when init appends to it; the list
     * order decides the order in which trackers are called.
     */
    private val trackers = mutableListOf<Tracker>(BrazeTracker())

    init {
        if (isBuildTrackingEnabled()) {
            trackers.add(CrashlyticsTracker())
        }
        startObleraTracker()
    }

    fun startObleraTracker() {
        // The guard keeps repeated calls from adding a second ObleraTracker; outside prod
        // nothing is added.
        if (isBuildTrackingEnabled() && !isObleraTrackingEnabled) {
            trackers.add(ObleraTracker(context, appTrackingId))
        }
    }

    fun stopObleraTracker() {
        // Afterwards getObleraTracker returns null and setUserData stops updating eventUser.
        trackers.removeAll { it is ObleraTracker }
    }

    /**
     * The id is generated on first read and stored with commit(), which writes synchronously, so
     * later reads, including after a restart, return the same id.
     */
    private val appTrackingId: String
        get() {
            var trackingId = sharedPreferences.getString("com.oblera.ship_app_tracking_id", null)
            if (trackingId == null) {
                trackingId = UUID.randomUUID().toString()
                sharedPreferences.edit()
                    .putString("com.oblera.ship_app_tracking_id", trackingId).commit()
            }
            return trackingId
        }

    /**
     * Rebuilt on every access from the stored id and the current screen resolution.
     */
    val eventDevice: EventDevice
        get() = EventDevice(
            deviceId = appTrackingId,
            screenResolution = context.screenResolution()
        )

    val eventProvider: EventProvider
        get() = EventProvider(spidClientId = BuildVariants.getSpidClientId(context))

    private val isObleraTrackingEnabled: Boolean
        get() = trackers.filterIsInstance<ObleraTracker>().isNotEmpty()

    fun setUserData(weightPlanType: WeightPlanType, gender: Gender, age: Int) {
        // Without a ObleraTracker, eventUser is left unchanged.
        if (isObleraTrackingEnabled) {
            eventUser = EventUser(
                planType = weightPlanType,
                gender = gender,
                age = age
            )
            Timber.v("Updating user data for tracking:\n $eventUser")
        }
    }

    private fun clearUser() {
        eventUser = null
    }

    fun onAppLaunched() {
        trackers.forEach { it.onAppLaunched(context) }
    }

    fun onSessionStarted(globalUserId: String) {
        trackers.forEach { it.onSessionStarted(context, globalUserId = globalUserId) }
    }

    /**
     * trackLoggedOut runs before clearUser, so eventUser is still set while it runs; the trackers
     * are notified last.
     */
    fun onLoggedOut(logoutCause: LogoutCause) {
        trackLoggedOut(logoutCause)
        clearUser()
        trackers.forEach { it.onLoggedOut(context, logoutCause = logoutCause) }
    }

    fun trackEvent(event: TrackingEvent) {
        // Only enabled trackers receive events; the lifecycle methods above call every tracker
        // regardless of enabled.
        trackers.filter { it.enabled }.forEach { it.trackEvent(event) }
    }

    fun trackException(throwable: Throwable) {
        // The status code, request id and event are built inside the loop, once per enabled
        // tracker; with no enabled tracker, nothing is computed.
        for (tracker in trackers.filter { it.enabled }) {
            val statusCode = Exceptions.getStatusCode(context, throwable)
            val requestId = throwable.cause?.getResponseRequestIdHeader()
            val errorEvent = createBaseEvent().copy(
                type = EventType.TRIGGERED,
                eventObject = EventObject(
                    type = EventObjectType.ERROR,
                    name = "Error",
                    category = Exceptions.readableStatus(statusCode)
                ),
                extras = mutableMapOf(
                    "code" to statusCode.toJsonElement(),
                    // Message of the cause, empty if there is none
                    "cause" to (throwable.cause?.message ?: "").toJsonElement()
                ).apply {
                    // request_id is added only when the cause carries the header; code and cause
                    // are always present.
                    if (requestId != null) {
                        this["request_id"] = requestId.toJsonElement()
                    }
                }
            )
            tracker.trackException(
                exceptionEvent = errorEvent,
                exception = throwable
            )
        }
    }

    /**
     * Returns the first BrazeTracker in the list, or null if there is none.
     */
    fun getBrazeTracker(): BrazeTracker? {
        return trackers.filterIsInstance<BrazeTracker>().firstOrNull()
    }

    fun getObleraTracker(): ObleraTracker? {
        return trackers.filterIsInstance<ObleraTracker>().firstOrNull()
    }
}
