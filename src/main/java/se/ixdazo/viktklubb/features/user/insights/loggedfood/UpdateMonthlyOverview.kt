/*
 * Replaces the monthly overview section state with one the repository builds for the given date,
 * after initial data has loaded.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.model.Date

internal suspend fun LoggedFoodInsightsViewModel.updateMonthlyOverview(date: Date) {
    if (!initialDataLoaded) return
    monthlyOverviewModelState = repository.getMonthlyOverviewSectionUIModel(date).toStateValue()
}
