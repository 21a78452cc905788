/*
 * Fetches weight history from the start date of the profile's weight plan, rather than from the
 * current week.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight

private class ProgramWeightHistoryDeferred(private val viewModel: YouViewModel, private val userProfile: UserProfile) {
    suspend operator fun invoke(): List<Weight> {
        return viewModel.statsRepository.getWeightHistory(userProfile.weightPlan.startDate)
    }
}
