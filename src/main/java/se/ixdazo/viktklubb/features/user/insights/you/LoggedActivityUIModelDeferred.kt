/*
 * Builds the logged-activity card model for the current week from calorie trends that the caller
 * must already have loaded.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedActivityCardUIModel
import se.ixdazo.viktklubb.model.CalorieTrends

private class LoggedActivityUIModelDeferred(
    private val viewModel: YouViewModel,
    private val kcalTrends: CalorieTrends
) {
    /**
     * weekStartDate is read at call time, so it reflects the view model's week when invoked.
     */
    suspend operator fun invoke(): LoggedActivityCardUIModel = viewModel.repository.getLoggedActivityCardUIModel(
        startDate = viewModel.weekStartDate,
        last5WeeksTrends = kcalTrends
    )
}
