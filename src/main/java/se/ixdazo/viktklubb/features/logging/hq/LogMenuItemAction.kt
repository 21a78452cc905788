package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodItemUiModel

/**
 * Called when "log menu item" button is clicked.
 * @see [LoggingHqViewModel.onLogMenuItemClicked]
 */
internal class LogMenuItemAction(
    private val activity: LoggingHqActivity
) : (FoodItemUiModel) -> Unit {
    override fun invoke(it: FoodItemUiModel) {
        // Unlike SingleFoodItemClickedAction, only the item is passed on, with no event origin.
        activity.viewModel.onLogMenuItemClicked(it)
    }
}
