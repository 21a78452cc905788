/*
 * Holds an event origin and a start date, both fixed at construction.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date

class LoggedFoodActivityRequested(val origin: EventOrigin, val startDate: Date)
