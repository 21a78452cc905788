/*
 * Fetches kcal trends on the IO dispatcher for the whole calendar month that contains the chosen
 * date, then builds the monthly overview section from them.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.MonthlyIntakeKcalOverviewSectionUIModel
import se.ixdazo.viktklubb.model.Date

suspend fun LoggedFoodInsightsRepository.getMonthlyOverviewSectionUIModel(
    selectedMonthlyOverviewMonth: Date
): MonthlyIntakeKcalOverviewSectionUIModel {
    return coroutineScope {
        val dateFrom = selectedMonthlyOverviewMonth.getFirstDayOfMonth()
        val result = withContext(Dispatchers.IO) {
            getKcalTrends(dateFrom, selectedMonthlyOverviewMonth.getLastDayOfMonth())
        }
        // The month's first day is passed here, not the date the caller chose.
        makeMonthlyOverviewSectionUIModel(dateFrom, result)
    }
}
