/*
 * Pairs a selected day with String-keyed day models; equality is by reference.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarDayModel
import se.ixdazo.viktklubb.model.Date

internal class CalendarBarRefreshRequested(
    val selectedDay: Date,
    val model: Map<String, CalendarBarDayModel>
)
