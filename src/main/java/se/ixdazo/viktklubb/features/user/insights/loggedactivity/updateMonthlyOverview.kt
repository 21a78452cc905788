/*
 * Replaces the monthly overview state with the repository's section model for the given date, once
 * initial data has loaded.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.model.Date

internal suspend fun LoggedActivityInsightsViewModel.updateMonthlyOverview(date: Date) {
    if (initialDataLoaded) {
        monthlyOverviewModelState =
            repository
                .getMonthlyOverviewSectionUIModel(date)
                .toStateValue()
    }
}
