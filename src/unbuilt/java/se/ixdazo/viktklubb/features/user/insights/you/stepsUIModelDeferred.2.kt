package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.user.insights.you.composables.StepsCardUIModel

/**
 * Builds the steps card for weekStartDate, read at call time.
 */
suspend fun YouViewModel.stepsUIModelDeferred(): StepsCardUIModel =
    repository.getStepsCardUIModel(weekStartDate)
