/*
 * Loads the monthly calorie overview section from the repository, starting at the currently
 * selected from-date.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.MonthlyIntakeKcalOverviewSectionUIModel

internal suspend fun LoggedFoodInsightsViewModel.monthlyOverviewDeferred(): MonthlyIntakeKcalOverviewSectionUIModel {
    return repository.getMonthlyOverviewSectionUIModel(monthlyOverviewSelectedFromDate.value)
}
