/*
 * Pairs a date with its day status and its text, which is empty by default.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

import se.ixdazo.viktklubb.model.Date

data class CalendarDayUIModel(val day: Date, val status: CalendarDayStatus, val text: String = "")
