/*
 * Sends a VIEW event with a PAGE object to trackEvent when a gratification is displayed.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.model.Gratification

/**
 * The category is gratificationType's toString output and the name is fixed as "Gratification", so
 * views can be told apart only by type.
 */
fun Tracking.trackGratificationDisplayed(
    gratification: Gratification
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Gratification",
                category = gratification.gratificationType.toString()
            )
        )
    )
}
