/*
 * Carries the requested menu day, defaulting to now, and the event origin.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date

class WeeklyMenuRequested(
    val day: Date = Date.now(),
    val origin: EventOrigin
)
