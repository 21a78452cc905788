package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.TrackingEvent
import se.ixdazo.viktklubb.model.BodyMeasurementType

// Tracks showing the reminder about logging body measurements.
fun Tracking.trackBodyMeasurementReminderView(category: String) {
    // Only BodyMeasurementType.all() values pass. Anything else throws IllegalStateException and
    // nothing is tracked.
    check(BodyMeasurementType.all().contains(category))
    val base: TrackingEvent = createBaseEvent()
    trackEvent(
        base.copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.CONTENT,
                name = "Log body measurement reminder",
                category = category,
            ),
        )
    )
}
