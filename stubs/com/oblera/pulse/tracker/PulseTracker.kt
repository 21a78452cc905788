// Stand-in for the app-facing part of the maker's tracker SDK (com.oblera.pulse.tracker), which no
// registry serves. A tracker stacks transforms; track() builds the event through them and hands it
// to the SDK's log (there is no collector to send it to) and to the debug overlay's event list.
package com.oblera.pulse.tracker

import android.util.Log
import com.google.gson.JsonObject
import com.oblera.pulse.tracker.consents.Consents
import com.oblera.pulse.tracker.environment.PulseEnvironment
import com.oblera.pulse.unicorn.android.PulseUnicorn
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

interface Transform {
    fun apply(event: JsonObject, environment: PulseEnvironment): JsonObject
}

class PulseTracker internal constructor(
    private val environment: PulseEnvironment,
    private val global: GlobalPulseTracker,
    private val transforms: List<Transform>
) {
    fun update(transform: Transform): PulseTracker = PulseTracker(environment, global, transforms + transform)

    fun global(): GlobalPulseTracker = global

    /** Applies every transform in order to a new event and logs the event while tracking is on. */
    fun track() {
        if (!global.trackingEnabled) return
        val event = transforms.fold(JsonObject()) { event, transform -> transform.apply(event, environment) }
        global.userId?.let { event.getAsJsonObject("actor")?.addProperty("@id", it) }
        Log.d("PulseTracker", event.toString())
        PulseUnicorn.onEventTracked(event)
    }
}

/** The tracker-wide state: on/off, the identified user and the consents. */
class GlobalPulseTracker internal constructor() {
    internal var trackingEnabled = false
    internal var userId: String? = null
    internal var consents: Consents? = null

    fun enableTracking(enabled: Boolean) {
        trackingEnabled = enabled
    }

    fun setUserIdentified(userId: String) {
        this.userId = userId
    }

    fun setUserAnonymous() {
        userId = null
    }

    fun setConsents(consents: Consents) {
        this.consents = consents
    }
}

object PulseTrackerFactory {
    @JvmStatic
    fun create(environment: PulseEnvironment): PulseTracker = PulseTracker(environment, GlobalPulseTracker(), emptyList())
}

object Helpers {
    @JvmStatic
    fun formatDate(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
}

/** The standard blocks of an event, from the environment. */
object JsonObjectFactories {
    @JvmStatic
    fun createProvider(environment: PulseEnvironment) = JsonObject().apply {
        addProperty("@id", environment.sdrnAppClientId)
        addProperty("@type", "Organization")
        environment.providerProperties.product?.let { addProperty("product", it) }
    }

    @JvmStatic
    fun createDevice(environment: PulseEnvironment) = JsonObject().apply {
        addProperty("@type", "Device")
        addProperty("deviceType", if (environment.deviceProperties.isTablet) "tablet" else "mobile")
        addProperty("osType", "Android")
    }

    @JvmStatic
    fun createTracker(environment: PulseEnvironment) = JsonObject().apply {
        addProperty("name", environment.trackerProperties.name)
        addProperty("type", environment.trackerProperties.type)
        addProperty("version", environment.trackerProperties.versionName)
        addProperty("eventBatch", UUID.randomUUID().toString())
    }

    @JvmStatic
    fun createActor() = JsonObject().apply { addProperty("@type", "Account") }
}
