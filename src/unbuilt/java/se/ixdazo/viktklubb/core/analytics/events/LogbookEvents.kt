package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.TrackingEvent
import se.ixdazo.viktklubb.model.BodyMeasurementType

// Tracks a swipe to a page of the logbook top carousel.
fun Tracking.trackSwipeToCarouselPage(category: String) {
    // Throws IllegalStateException for a category outside LogbookCarouselEventCategory.all(),
    // before any event is built or tracked.
    check(LogbookCarouselEventCategory.all().contains(category))
    val base: TrackingEvent = createBaseEvent(this)
    // Starts from the base event and replaces only its category and object.
    trackEvent(
        base.copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Logbook top carousel",
                category = category,
            ),
        )
    )
}

// Tracks showing the reminder about logging body measurements.
fun Tracking.trackBodyMeasurementReminderView(category: String) {
    // Only BodyMeasurementType.all() values pass. Anything else throws IllegalStateException and
    // nothing is tracked.
    check(BodyMeasurementType.all().contains(category))
    val base: TrackingEvent = createBaseEvent(this)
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
