/*
 * Pairs an event origin with a start date, the values NutritionInsigtsActivity.start takes.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date

class NutritionInsigtsActivityRequested(
    val origin: EventOrigin,
    val startDate: Date
)
