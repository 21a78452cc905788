/*
 * Builds the monthly activity section by pairing a kcal calendar page, computed on
 * Dispatchers.Default, with a page-switch header for the same month.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.compose.components.getCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.MonthlyActivityOverviewSectionUIModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date

suspend fun LoggedActivityInsightsRepository.makeMonthlyOverviewSectionUIModel(
    firstDayOfMonth: Date,
    monthTrends: CalorieTrends
): MonthlyActivityOverviewSectionUIModel {
    // Only the calendar gets the date normalized by getFirstDayOfMonth(); the switch below
    // receives it exactly as passed.
    val calendarPageUIModel =
        withContext(Dispatchers.Default) { getActivityKcalCalendarPageUIModel(firstDayOfMonth.getFirstDayOfMonth(), monthTrends) }
    val calendarPageSwitchUIModel = getCalendarPageSwitchUIModel(
        firstDayOfMonth,
        false
    )
    return MonthlyActivityOverviewSectionUIModel(
        calendarPageSwitchModel = calendarPageSwitchUIModel,
        calendarModel = calendarPageUIModel
    )
}
