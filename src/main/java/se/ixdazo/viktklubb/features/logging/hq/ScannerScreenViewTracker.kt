/*
 * Reports a barcode scanner screen view through the activity's tracking, tagged as opened from the
 * Logging HQ button origin.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScannerScreenView

internal class ScannerScreenViewTracker(
    private val activity: LoggingHqActivity
) : () -> Unit {
    override fun invoke() {
        activity.tracking.trackBarcodeScannerScreenView(origin = EventOrigin.button("Logging HQ"))
    }
}
