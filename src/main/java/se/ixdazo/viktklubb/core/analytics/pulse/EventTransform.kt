/*
 * Maps one app TrackingEvent onto a Pulse event: a top-level @type, an optional actor, and a
 * nested object describing the page, content or UI element involved. The type of eventObject
 * drives three separate choices: the top-level type, the object's @type, and whether an @id is
 * built. apply fills the given JsonObject in place and returns it. ObleraTracker creates one
 * instance for each tracked event and adds it before ExperimentsTransform.
 */
package se.ixdazo.viktklubb.core.analytics.pulse

import com.google.gson.JsonObject
import com.oblera.pulse.tracker.JsonObjectFactories
import com.oblera.pulse.tracker.Transform
import com.oblera.pulse.tracker.environment.PulseEnvironment
import java.util.Locale
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.TrackingEvent
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.model.WeightPlanType

class EventTransform(val event: TrackingEvent) : Transform {
  /**
   * Every plan type other than LOSE_WEIGHT is reported as "Keep weight".
   */
  private fun formatPlanType(planType: WeightPlanType): String {
    return if (planType == WeightPlanType.LOSE_WEIGHT) "Lose weight" else "Keep weight"
  }

  override fun apply(jsonEvent: JsonObject, pulseEnvironment: PulseEnvironment): JsonObject {
    // PAGE and CONTENT events count as views; every other object type counts as a click.
    val objectType = when (event.eventObject.type) {
      EventObjectType.PAGE, EventObjectType.CONTENT -> "View"
      else -> "Click"
    }
    jsonEvent.addProperty("@type", objectType)

    // Without a user, no actor key is written at all.
    event.user?.let { user ->
      val actor = JsonObjectFactories.createActor()
        .also { it.addProperty("subscriptionName", user.subscriptionName) }
      jsonEvent.add("actor", actor)
    }

    val eventObject = JsonObject()

    val type = when (event.eventObject.type) {
      EventObjectType.PAGE -> "Page"
      EventObjectType.CONTENT -> "Content"
      else -> "UIElement"
    }
    eventObject.addProperty("@type", type)

    val objectTypeInIds = when (event.eventObject.type) {
      EventObjectType.PAGE -> "page"
      EventObjectType.CONTENT -> "content"
      else -> null
    }
    // UI elements get no @id. For example, a PAGE named "My Diary" gives
    // "sdrn:vektklubb:page:my-diary"; only spaces are replaced, and all other characters are kept.
    if (objectTypeInIds != null) {
      val objectName = event.eventObject.name
        .toLowerCaseCurrentLocale()
        .replace(" ", "-")
      eventObject.addProperty("@id", "${getID_PREFIX()}:$objectTypeInIds:$objectName")
    }

    event.eventObject.category?.let {
      eventObject.addProperty("category", it)
    }
    eventObject.addProperty("name", event.eventObject.name)
    event.eventObject.url?.let {
      eventObject.addProperty("url", it)
    }
    eventObject.addProperty("accessLevel", event.eventObject.accessLevel.toString())
    eventObject.addProperty("accessLevelName", event.eventObject.accessLevel.getAccessLevelName())

    // The user object is always added, even though it stays empty when the event has no user.
    eventObject.add(
      "user",
      JsonObject()
        .apply {
          event.user?.let { user ->
            addProperty("age", user.age)
            addProperty("gender", user.gender.toString().lowercase(Locale.getDefault()))
            addProperty("program", formatPlanType(user.planType))
          }
        }
    )

    eventObject.addProperty("description", event.description)

    event.intent?.let {
      eventObject.addProperty("intent", it.toString())
    }

    // Each extras entry is copied under its own key into ship_custom; when extras is null, the key
    // is left out.
    event.extras?.let { extras ->
      val ship_custom = JsonObject().apply {
        extras.forEach { (key, value) ->
          add(key, value)
        }
      }
      eventObject.add("ship_custom", ship_custom)
    }

    // Optional origin fields that are null are left out rather than written as JSON nulls.
    event.origin?.let { origin ->
      val originObject = JsonObject().apply {
        addProperty("@type", origin.type.toString())
        addProperty("name", origin.name)
        origin.source?.let { addProperty("source", it) }
        origin.content?.let { addProperty("content", it) }
        origin.url?.let { addProperty("url", it) }
      }
      eventObject.add("origin", originObject)
    }
    jsonEvent.add("object", eventObject)

    return jsonEvent
  }
}
