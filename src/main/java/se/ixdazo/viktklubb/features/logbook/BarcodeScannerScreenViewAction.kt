/*
 * A callable that, when invoked, reports a barcode scanner screen view whose button origin is the
 * payload's meal text followed by " meal card".
 */
package se.ixdazo.viktklubb.features.logbook

import kotlin.Lazy
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackBarcodeScannerScreenView
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale

class BarcodeScannerScreenViewAction(
    private val payload: OnScanClicked,
    private val trackingDelegate: Lazy<Tracking>
) : () -> Unit {
    override fun invoke() {
        // The Lazy is read only here, so Tracking is first resolved on the first invoke.
        trackingDelegate.value.trackBarcodeScannerScreenView(
            EventOrigin.button(
                payload.meal.toString().toLowerCaseCurrentLocale().capitalizeCurrentLocale() + " meal card"
            )
        )
    }
}
