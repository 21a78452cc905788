/*
 * Lists the display states of a calendar day, and isEmpty groups the two empty states.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

enum class CalendarDayStatus {
    ICON_STAR,
    ICON_ACTIVITY,
    TEXT,
    EMPTY,
    FUTURE_EMPTY,

    ;

    val isEmpty: Boolean
        get() = this == EMPTY || this == FUTURE_EMPTY
}
