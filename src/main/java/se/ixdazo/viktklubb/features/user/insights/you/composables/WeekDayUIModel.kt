/*
 * Holds one weekday's display state: its name, whether it is today or already past, an optional
 * logged-percent label, and three CalendarDayStatus values plus a mood. isEmpty and isFutureDay
 * are worked out again on every read.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayStatus

data class WeekDayUIModel(
    val name: String,
    val isToday: Boolean = false,
    val isPastDay: Boolean = false,
    val loggedPercentText: String? = null,
    val kcalIntakeStatus: CalendarDayStatus,
    val burnedKcalStatus: CalendarDayStatus,
    val moodStatus: CalendarDayStatus,
    val mood: SmileyRating
) {
    /**
     * True only when all three statuses are empty. The mood and loggedPercentText are not checked.
     */
    val isEmpty: Boolean
        get() = moodStatus.isEmpty && burnedKcalStatus.isEmpty && kcalIntakeStatus.isEmpty
    /**
     * With both flags at their false defaults, a day counts as future.
     */
    val isFutureDay: Boolean
        get() = !isToday && !isPastDay
}
