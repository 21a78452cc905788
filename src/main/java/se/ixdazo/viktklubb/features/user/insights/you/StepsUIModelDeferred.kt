/*
 * Two equivalent ways to fetch the steps card model for the view model's current week.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.user.insights.you.composables.StepsCardUIModel

private class StepsUIModelDeferred(private val viewModel: YouViewModel) {
    suspend operator fun invoke(): StepsCardUIModel {
        return viewModel.repository.getStepsCardUIModel(viewModel.weekStartDate)
    }
}

/**
 * Extension form of the class above, reading repository and weekStartDate directly from the
 * receiver.
 */
suspend fun YouViewModel.stepsUIModelDeferred(): StepsCardUIModel =
    repository.getStepsCardUIModel(weekStartDate)
