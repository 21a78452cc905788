/*
 * Forwards a tapped food item to the view model along with a fixed button origin naming the menu
 * item view.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodItemUiModel

/**
 * Called when single item clicked.
 * @see [LoggingHqViewModel.onSingleFoodItemClicked]
 */
internal class SingleFoodItemClickedAction(
    private val activity: LoggingHqActivity
) : (FoodItemUiModel) -> Unit {
    override fun invoke(it: FoodItemUiModel) {
        // The label is fixed, whatever item is passed.
        activity.viewModel.onSingleFoodItemClicked(it, EventOrigin.button("Logging HQ menu item view"))
    }
}
