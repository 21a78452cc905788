/*
 * Fetches five-week calorie trends from the stats repository for the view model's week start.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.model.CalorieTrends

private class KcalTrendsDeferred(private val viewModel: YouViewModel) {
    suspend operator fun invoke(): CalorieTrends = viewModel.statsRepository.getKcalTrendsFor5Weeks(viewModel.weekStartDate)
}
