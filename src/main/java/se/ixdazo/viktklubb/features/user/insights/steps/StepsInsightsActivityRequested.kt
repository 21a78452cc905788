/*
 * Holds an event origin and a start date, the two values StepsInsightsActivity.start takes.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date

class StepsInsightsActivityRequested(
    val origin: EventOrigin,
    val startDate: Date,
)
