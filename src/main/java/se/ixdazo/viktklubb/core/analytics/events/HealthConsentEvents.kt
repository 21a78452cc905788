/*
 * Extension functions on Tracking, each building one analytics event for a health consent flow by
 * copying createBaseEvent(), overriding its type, object and sometimes its intent and origin, and
 * then passing it to trackEvent. Screen views use VIEW with a PAGE object, while consent outcomes
 * use COMPLETED with an ACTION object. The category always comes from
 * HealthConsentTracking.getCategory, so an unmapped flowType throws InvalidParameterException
 * before trackEvent runs. The product-improvement events fix the flow type to the existing-user
 * value.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventIntent
import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking

/**
 * Steps 1 to 3 share this shape and differ only in the page name, which records which screen of
 * the flow was reached.
 */
fun Tracking.trackHealthConsentStep1ScreenView(flowType: String, origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Health consent 1 - consent text",
                category = HealthConsentTracking.getCategory(flowType)
            ),
            origin = origin
        )
    )
}

fun Tracking.trackHealthConsentStep2ScreenView(flowType: String, origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Health consent 2 - are you sure",
                category = HealthConsentTracking.getCategory(flowType)
            ),
            origin = origin
        )
    )
}

fun Tracking.trackHealthConsentStep3ScreenView(flowType: String, origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Health consent 3 - goodbye",
                category = HealthConsentTracking.getCategory(flowType)
            ),
            origin = origin
        )
    )
}

/**
 * userJourney becomes the intent name, so a given consent can be split by journey; the screen
 * views carry no intent.
 */
fun Tracking.trackHealthConsentGiven(flowType: String, userJourney: String, origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            intent = EventIntent(name = userJourney),
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Health consent given",
                category = HealthConsentTracking.getCategory(flowType)
            ),
            origin = origin
        )
    )
}

/**
 * Mirrors trackHealthConsentGiven, so the two outcomes are told apart only by the object name
 * string.
 */
fun Tracking.trackHealthConsentDeclined(
    flowType: String,
    userJourney: String,
    origin: EventOrigin
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            intent = EventIntent(name = userJourney),
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Health consent declined",
                category = HealthConsentTracking.getCategory(flowType)
            ),
            origin = origin
        )
    )
}

/**
 * The category is hard-coded to the existing-user flow, so it resolves to "existing user" and
 * cannot throw.
 */
fun Tracking.trackHDCForProductImprovementView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Product development health consent",
                category = HealthConsentTracking.getCategory("HEALTH_CONSENT_EXISTING_USER")
            ),
            origin = origin
        )
    )
}

/**
 * The origin is built here rather than passed in, and it names the decline button, so callers
 * cannot attribute this event to another control.
 */
fun Tracking.trackHDCForProductImprovementDeclined() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Product development health consent declined",
                category = HealthConsentTracking.getCategory("HEALTH_CONSENT_EXISTING_USER")
            ),
            origin = EventOrigin(
                name = "Health data tracking consent decline button",
                type = EventObjectType.BUTTON
            )
        )
    )
}

/**
 * The accept counterpart of the decline event above, with the accept button as its origin.
 */
fun Tracking.trackHDCForProductImprovementGiven() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Product development health consent given",
                category = HealthConsentTracking.getCategory("HEALTH_CONSENT_EXISTING_USER")
            ),
            origin = EventOrigin(
                name = "Health data tracking consent accept button",
                type = EventObjectType.BUTTON
            )
        )
    )
}
