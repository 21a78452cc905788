/*
 * Holds an EventOrigin, the same value TopLoggedFoodActivity.start takes.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

import se.ixdazo.viktklubb.core.analytics.EventOrigin

class TopLoggedFoodActivityRequested(
    val origin: EventOrigin
)
