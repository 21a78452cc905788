/*
 * Carries the analytics origin for a request to show all partial goals.
 */
package se.ixdazo.viktklubb.features.user.partialgoals

import se.ixdazo.viktklubb.core.analytics.EventOrigin

class RequestAllPartialGoalsScreen(
    val origin: EventOrigin,
)
