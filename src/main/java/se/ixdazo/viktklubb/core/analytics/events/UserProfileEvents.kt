/*
 * Records analytics events for the profile area of the app. Each function takes the event built by
 * createBaseEvent and uses copy to replace its type, the EventObject that names the page or
 * button, and, in all but trackYouScreenView, the origin. It then hands the result to trackEvent.
 * Any field the copy does not replace keeps the value createBaseEvent gave it. No state is kept
 * between calls, so the functions can be called in any order.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementType

/**
 * The boolean picks the category: true sends "lose weight" and false sends "keep weight". No
 * origin is copied in, so the event keeps the base event's origin.
 */
fun Tracking.trackYouScreenView(isLoseWeight: Boolean) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "You",
                category = if (isLoseWeight) "lose weight" else "keep weight",
            ),
        ),
    )
}

fun Tracking.trackUserProfileScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "User profile",
            ),
            origin = origin,
        ),
    )
}

fun Tracking.trackPersonalDetailsScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Personal details",
            ),
            origin = origin,
        ),
    )
}

/**
 * This is recorded as a click on a button, unlike the page views around it, and the caller
 * supplies the origin.
 */
fun Tracking.trackChangeStartWeightInfoButtonClicked(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Change start weight info",
            ),
            origin = origin,
        ),
    )
}

fun Tracking.trackBodyMeasurementsHistory(
    origin: EventOrigin,
    category: MeasurementType,
) {
    // The category is the lowercased string form of the measurement type. Kotlin's lowercase()
    // does not depend on the device locale, so a given type always produces the same category.
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Body measurements history",
                category = category.toString().lowercase(),
            ),
            origin = origin,
        ),
    )
}

/**
 * The origin is fixed to the "You" page rather than coming from the caller. If thisWeek is true
 * the category is "this week", and if it is false the category is "previous week".
 */
fun Tracking.trackYouWeekTabSelected(thisWeek: Boolean) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Week selection tab",
                category = if (thisWeek) "this week" else "previous week",
            ),
            origin = EventOrigin.page("You"),
        ),
    )
}
