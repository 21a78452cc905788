/*
 * Emits a VIEW event for the Notes page: a PAGE EventObject named "Notes" (positional arguments,
 * type then name) is copied onto createBaseEvent() with the caller's origin and passed to
 * trackEvent.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking

fun Tracking.trackNotesScreenView(origin: EventOrigin) {
    val eventObject = EventObject(EventObjectType.PAGE, "Notes")

    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = eventObject,
        origin = origin,
    ).run { trackEvent(this) }
}
