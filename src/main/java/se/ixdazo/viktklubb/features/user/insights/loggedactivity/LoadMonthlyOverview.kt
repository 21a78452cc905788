/*
 * Builds the monthly overview section model through the repository for the chosen month.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.MonthlyActivityOverviewSectionUIModel

/**
 * Reads the state's value once per call, so a new month needs another call.
 */
internal suspend fun LoggedActivityInsightsViewModel.loadMonthlyOverview(): MonthlyActivityOverviewSectionUIModel =
    repository.getMonthlyOverviewSectionUIModel(
        monthlyOverviewSelectedFromDate.value,
    )
