package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking

fun Tracking.trackBarcodeScannerScreenView(origin: EventOrigin) {
    trackEvent(
        event = createBaseEvent().copy(
            eventType = EventType.VIEW,
            eventObject = EventObject(
                objectType = EventObjectType.PAGE,
                objectName = "Barcode scanner",
            ),
            origin = origin,
        ),
    )
}

/**
 * The scanned GTIN itself is the object name, so every distinct barcode is its own object. No
 * origin is attached to this event.
 */
fun Tracking.trackBarcodeScanned(gtin: String, isFound: Boolean) {
    trackEvent(
        event = createBaseEvent().copy(
            eventType = EventType.SCANNED,
            eventObject = EventObject(
                objectType = EventObjectType.BARCODE,
                objectName = gtin,
                objectBody = if (isFound) "found" else "not found",
            ),
        ),
    )
}
