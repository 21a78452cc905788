/*
 * Barcode scanner analytics, built the same way as the other event helpers: createBaseEvent() is
 * copied with an event type and an EventObject, then passed to trackEvent.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking

fun Tracking.trackBarcodeScannerScreenView(origin: EventOrigin) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Barcode scanner",
            ),
            origin = origin,
        ),
    )
}

/**
 * The scanned GTIN becomes the object name and the category records whether a match was found; no
 * origin is set, so the base event's origin is kept.
 */
fun Tracking.trackBarcodeScanned(gtin: String, isFound: Boolean) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.SCANNED,
            eventObject = EventObject(
                type = EventObjectType.BARCODE,
                name = gtin,
                category = if (isFound) "found" else "not found",
            ),
        ),
    )
}
