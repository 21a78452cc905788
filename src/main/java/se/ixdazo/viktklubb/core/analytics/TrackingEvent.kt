/*
 * Describes one analytics event: what happened (type, intent, object), where (device, origin),
 * through which provider and for which user, plus optional extra JSON fields. Unless given, each
 * instance is stamped with a fresh upper-cased UUID and its creation time. The description and
 * toString members render the event as readable text.
 */
package se.ixdazo.viktklubb.core.analytics

import com.google.gson.JsonElement

import java.util.UUID

import org.joda.time.DateTime

import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.model.Date

data class TrackingEvent(
  val id: String = UUID.randomUUID().toString().toUpperCaseCurrentLocale(),
  val dateCreated: Date = DateTime.now().toParcelableDate(),
  val type: EventType,
  val intent: EventIntent?,
  val eventObject: EventObject,
  val device: EventDevice,
  val provider: EventProvider,
  val user: EventUser?,
  val origin: EventOrigin?,
  val extras: Map<String, JsonElement>? = null
) {

  /**
   * Leaves extras null, and generates a new id and dateCreated on every call, the same way the
   * primary defaults do.
   */
  constructor(
      type: EventType,
      intent: EventIntent?,
      eventObject: EventObject,
      device: EventDevice,
      provider: EventProvider,
      user: EventUser?,
      origin: EventOrigin?
  ) : this(
      id = UUID.randomUUID().toString().toUpperCaseCurrentLocale(),
      dateCreated = DateTime.now().toParcelableDate(),
      type = type,
      intent = intent,
      eventObject = eventObject,
      device = device,
      provider = provider,
      user = user,
      origin = origin
  )

  val description: String
    get() = when (type) {
      // Only VIEW events append the object name, giving "<type> <object type> <name>". Every other
      // type stops after the object type.
      EventType.VIEW -> "$type ${eventObject.type} ${eventObject.name}"
      else -> "$type ${eventObject.type}"
    }

  /**
   * Each extra starts on its own line, prefixed with object.ship_custom. A null intent or origin
   * still prints an empty line.
   */
  override fun toString(): String =
      "$description\n" +
          "intent = ${intent ?: ""}\n" +
          "$eventObject\n" +
          "${origin ?: ""}\n" +
          (extras?.entries?.joinToString(separator = "") { "\nobject.ship_custom.${it.key} = ${it.value}" } ?: "")
}
