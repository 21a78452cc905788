/*
 * Logging outcome of a calendar day, which picks the indicator the day cell draws.
 */
package se.ixdazo.viktklubb.features.logbook.calendarbar

enum class CalendarBarDayStatus {
    NONE,
    TODAY_IN_PROGRESS,
    TODAY_DONE_OFF_THE_RECOMMENDED,
    OFF_THE_RECOMMENDED,
    IN_THE_RECOMMENDED,
    DONE_IN_THE_RECOMMENDED,
    DONE_OFF_THE_RECOMMENDED
}
