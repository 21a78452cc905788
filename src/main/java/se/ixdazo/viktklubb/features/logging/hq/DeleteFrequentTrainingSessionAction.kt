package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionUiModel

/**
 * Called when "delete frequent training session" is clicked.
 * @see [LoggingHqViewModel.onDeleteFrequentItemClicked]
 */
internal class DeleteFrequentTrainingSessionAction(
    private val activity: LoggingHqActivity
) : (TrainingSessionUiModel) -> Unit {
    override fun invoke(it: TrainingSessionUiModel) {
        // Same handler as DeleteFrequentFoodItemAction, but here the argument is a training
        // session rather than a food item.
        activity.viewModel.onDeleteFrequentItemClicked(it)
    }
}
