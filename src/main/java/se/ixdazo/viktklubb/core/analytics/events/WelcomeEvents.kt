/*
 * Records analytics for the welcome flow: a page view of "Welcome" and an account error. Each
 * event is made by copying createBaseEvent's event with a new type and object, then passing it to
 * trackEvent.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking

fun Tracking.trackWelcomeScreenView() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Welcome",
            ),
        ),
    )
}

/**
 * The error is logged as a completed action, and the caller's errorType string goes into the
 * category unchanged.
 */
fun Tracking.trackObleraAccountError(errorType: String) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Oblera account error",
                category = errorType,
            ),
        ),
    )
}
