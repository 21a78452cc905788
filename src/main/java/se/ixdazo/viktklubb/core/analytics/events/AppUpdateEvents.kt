/*
 * Records analytics events for the app update prompt: viewing it, clicking update or skip, and
 * dismissing a critical prompt. Each event is built from createBaseEvent and sent through
 * trackEvent.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking

/**
 * A non-critical update is labelled "important", so every view of this page carries one of exactly
 * two categories.
 */
fun Tracking.trackAppUpdateScreenView(criticalUpdate: Boolean) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Update app",
                category = if (criticalUpdate) "critical" else "important"
            )
        )
    )
}

fun Tracking.trackSkipUpdateButtonClicked() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Skip app update"
            )
        )
    )
}

/**
 * Uses the same name, "Update app", as the page view; only the event type and object type tell the
 * two apart.
 */
fun Tracking.trackUpdateButtonClicked() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Update app"
            )
        )
    )
}

/**
 * Unlike the two button clicks, a dismissal is logged as a COMPLETED event on an ACTION object.
 */
fun Tracking.trackCriticalUpdateDismissed() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Dismissed critical update"
            )
        )
    )
}
