/*
 * Wraps a single start date as a value type for one week.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.model.Date

data class Week(val startDate: Date)
