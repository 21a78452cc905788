/*
 * Immutable holder pairing an event origin with a start date, with no behavior.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date

class LoggedActivityActivityRequested(
    val origin: EventOrigin,
    val startDate: Date
)
