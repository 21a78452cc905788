/*
 * Records page-view events for the program settings screens: fasting days, pace, start weight,
 * start waist, the restart warning and the start weight review. Each function builds a PAGE
 * EventObject with a fixed name, copies createBaseEvent() with type VIEW and the given origin, and
 * passes the result to trackEvent.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking

/**
 * The page name sent is "Fasting days" rather than a name built from the function name, so
 * analytics queries must match that exact string.
 */
fun Tracking.trackChangeKcalRestrictedDaysView(origin: EventOrigin) {
    val eventObject = EventObject(
        type = EventObjectType.PAGE,
        name = "Fasting days",
    )

    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = eventObject,
        origin = origin,
    ).run { trackEvent(this) }
}

/**
 * Only this function in the file accepts a null origin; the value is copied onto the event as
 * given.
 */
fun Tracking.trackGoalChangePaceScreenView(origin: EventOrigin?) {
    val eventObject = EventObject(
        type = EventObjectType.PAGE,
        name = "Pace",
    )

    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = eventObject,
        origin = origin,
    ).run { trackEvent(this) }
}

fun Tracking.trackChangeStartWeightScreenView(origin: EventOrigin) {
    val eventObject = EventObject(
        type = EventObjectType.PAGE,
        name = "Set start weight",
    )

    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = eventObject,
        origin = origin,
    ).run { trackEvent(this) }
}

fun Tracking.trackChangeStartWaistScreenView(origin: EventOrigin) {
    val eventObject = EventObject(
        type = EventObjectType.PAGE,
        name = "Set start waist",
    )

    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = eventObject,
        origin = origin,
    ).run { trackEvent(this) }
}

fun Tracking.trackRestartProgramWarningScreenView(origin: EventOrigin) {
    val eventObject = EventObject(
        type = EventObjectType.PAGE,
        name = "Restart program warning",
    )

    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = eventObject,
        origin = origin,
    ).run { trackEvent(this) }
}

/**
 * Follows the same VIEW and PAGE pattern; only the name string tells this view apart from the set
 * start weight view in analytics.
 */
fun Tracking.trackStartWeightChangesReviewScreenView(origin: EventOrigin) {
    val eventObject = EventObject(
        type = EventObjectType.PAGE,
        name = "Start weight changes review",
    )

    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = eventObject,
        origin = origin,
    ).run { trackEvent(this) }
}
