/*
 * Stamps each outgoing Pulse event with the fields every event shares: deploy information, a fresh
 * id, timestamps, provider, device and tracker objects, and a session value. apply changes the
 * passed JsonObject in place and returns that same instance. ObleraTracker attaches it once to its
 * base tracker. The app tracking id given to the constructor is the only state it holds, and it is
 * used only to build the device environmentId.
 */
package se.ixdazo.viktklubb.core.analytics.pulse

import com.google.gson.JsonObject
import com.oblera.pulse.tracker.Helpers
import com.oblera.pulse.tracker.JsonObjectFactories
import com.oblera.pulse.tracker.Transform
import com.oblera.pulse.tracker.environment.DeployStage
import com.oblera.pulse.tracker.environment.PulseEnvironment
import java.util.Date
import java.util.Locale
import java.util.UUID
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.core.variants.BuildVariants

class CommonTransform(
  private val appTrackingId: String,
) : Transform {
  override fun apply(event: JsonObject, environment: PulseEnvironment): JsonObject {
    // Only include deployStage if it's PRE.
    with(environment.deployStage) {
      if (this == DeployStage.PRE.value) {
        event.addProperty("deployStage", this)
      }
    }

    // The deploy tag is optional; when the environment has none, no deployTag key is written.
    environment.deployTag?.let {
      event.addProperty("deployTag", it)
    }

    // A single Date is used for both timestamps, so creationDate and published always hold the
    // same formatted instant.
    val now = Date()

    // Every event gets a random, upper-cased id set in the app.
    val eventId = UUID.randomUUID().toString().toUpperCaseCurrentLocale()
    event.addProperty("@id", eventId)
    event.addProperty("schema", "http://schema.oblera.com/events/tracker-event.json/305.json")
    event.addProperty("creationDate", Helpers.formatDate(now))
    event.addProperty("published", Helpers.formatDate(now))

    val provider = JsonObjectFactories.createProvider(environment).apply {
      addProperty("trackingVersion", PULSE_AMPLITUDE_TRANSFORM_VERSION)
      addProperty("techStack", BuildVariants.trackingTechProductName)
      addProperty("product", BuildVariants.trackingProductName)
      // The version name is read from the package manager, using the app's own package name, on
      // every apply call.
      addProperty("appVersion", environment.applicationContext.run { packageManager.getPackageInfo(packageName, 0).versionName })
    }
    event.add("provider", provider)

    val device = JsonObjectFactories.createDevice(environment).apply {
      // Wraps the app tracking id in the environment SDRN. For example, id "abc" gives
      // "sdrn:oblera:environment:abc".
      addProperty("environmentId", "sdrn:oblera:environment:$appTrackingId")
      addProperty("userAgent", BuildVariants.userAgent)
      addProperty("localStorageEnabled", true)
      addProperty("acceptLanguage", Locale.getDefault().toString())
    }
    event.add("device", device)
    event.add("tracker", JsonObjectFactories.createTracker(environment))

    // Fixed session value.
    event.addProperty("session", "0")
    return event
  }

  companion object {
    /**
     * Sent with every event as provider.trackingVersion.
     */
    private const val PULSE_AMPLITUDE_TRANSFORM_VERSION = 2
  }
}
