/*
 * Pairs a list of day strings with a start DateTime; both fields are required.
 */
package se.ixdazo.viktklubb.core.network.model.get

import org.joda.time.DateTime

data class CalRestrictedDaysStartApiModel(
    val calRestrictedDays: List<String>,
    val startDate: DateTime
)
