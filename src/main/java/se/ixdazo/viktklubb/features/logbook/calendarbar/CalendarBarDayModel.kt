/*
 * Immutable display state for one calendar-bar day. Its defaults describe an unselected day with
 * no status, text or hint, and a non-null hint makes the page view show a tutorial.
 */
package se.ixdazo.viktklubb.features.logbook.calendarbar

import se.ixdazo.viktklubb.utils.TutorialHint

data class CalendarBarDayModel(
    val status: CalendarBarDayStatus = CalendarBarDayStatus.NONE,
    val percentsText: String = "",
    val selected: Boolean = false,
    val today: Boolean = false,
    val animateDoneLogging: Boolean = false,
    val hint: TutorialHint.Model? = null
)
