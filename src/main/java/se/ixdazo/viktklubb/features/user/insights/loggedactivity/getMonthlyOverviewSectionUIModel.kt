/*
 * Loads the kcal trends from the first to the last day of the chosen month and turns them into the
 * monthly activity overview section.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.MonthlyActivityOverviewSectionUIModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date

internal suspend fun LoggedActivityInsightsRepository.getMonthlyOverviewSectionUIModel(
    selectedMonthlyOverviewMonth: Date
): MonthlyActivityOverviewSectionUIModel {
    val dateFrom = selectedMonthlyOverviewMonth.getFirstDayOfMonth()

    // Here the fetch is wrapped in the IO dispatcher, whereas the two month bar-graph builders
    // call getKcalTrends directly.
    val trends: CalorieTrends = withContext(Dispatchers.IO) {
        getKcalTrends(
            fromDate = dateFrom,
            toDate = selectedMonthlyOverviewMonth.getLastDayOfMonth()
        )
    }

    return makeMonthlyOverviewSectionUIModel(
        firstDayOfMonth = dateFrom,
        monthTrends = trends
    )
}
