/*
 * Builds a month calendar page for burned kcal with the same body as the activity page, using the
 * same status lookup for each date.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarPageUIModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date

internal suspend fun LoggedActivityInsightsRepository.getBurnedKcalCalendarPageUIModel(
    firstDayOfMonth: Date,
    trends: CalorieTrends,
): CalendarPageUIModel = CalendarPageUIModel(
    (1..firstDayOfMonth.daysInMonth)
        .map { firstDayOfMonth.plusDays(it - 1) }
        .map { CalendarDayUIModel(it, getActivityCalendarDayStatus(it, trends)) },
)
