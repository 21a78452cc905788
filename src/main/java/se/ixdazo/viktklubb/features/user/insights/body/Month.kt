/*
 * Holds one month, identified by the date it starts on.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.model.Date

data class Month(val startDate: Date)
