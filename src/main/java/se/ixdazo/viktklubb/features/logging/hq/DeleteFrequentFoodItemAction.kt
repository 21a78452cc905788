package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodItemUiModel

/**
 * Called when "delete frequent food item" is clicked.
 * @see [LoggingHqViewModel.onDeleteFrequentItemClicked]
 */
internal class DeleteFrequentFoodItemAction(
    private val activity: LoggingHqActivity
) : (FoodItemUiModel) -> Unit {
    override fun invoke(it: FoodItemUiModel) {
        // Shares onDeleteFrequentItemClicked with DeleteFrequentTrainingSessionAction, which
        // passes a training session instead.
        activity.viewModel.onDeleteFrequentItemClicked(it)
    }
}
