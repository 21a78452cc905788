package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodItemUiModel

/**
 * Called when "delete menu item" is clicked.
 * @see [LoggingHqViewModel.onDeleteMenuItemClicked]
 */
internal class DeleteMenuItemAction(
    private val activity: LoggingHqActivity
) : (FoodItemUiModel) -> Unit {
    override fun invoke(it: FoodItemUiModel) {
        // The item is forwarded as is, and no confirmation step happens in this action.
        activity.viewModel.onDeleteMenuItemClicked(it)
    }
}
