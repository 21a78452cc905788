/*
 * Tracks the declined reconnect popup (false, Logbook page origin) and then disconnects Google
 * Fit, so the event is sent before the disconnect runs.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackReconnectGoogleFitPopupButtonClicked

suspend fun LogbookFragment.disconnectGoogleFitFromDisclaimer() {
    tracking.trackReconnectGoogleFitPopupButtonClicked(
        false,
        EventOrigin.page("Logbook")
    )
    googleFit.disconnectGoogleFit()
}
