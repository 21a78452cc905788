/*
 * Holds the list of day models that make up one calendar page.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

data class CalendarPageUIModel(val days: List<CalendarDayUIModel>)
