/*
 * Suspending call that fetches feelings for the view model's current week from its notes
 * repository.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.notes.Feeling

private class FeelingsDeferred(private val viewModel: YouViewModel) {
    suspend operator fun invoke(): List<Feeling> {
        return viewModel.notesRepository.getWeekFeelings(viewModel.weekStartDate)
    }
}
