package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.compose.components.searchresults.MealUiModel

/**
 * Called when "Same as before" (meal) clicked.
 * @see [LoggingHqViewModel.onSameAsBeforeMealClicked]
 */
internal class SameAsBeforeMealClickedAction(
    private val activity: LoggingHqActivity
) : (MealUiModel) -> Unit {
    override fun invoke(it: MealUiModel) {
        // Routes a plain click here. Logging the same meal goes through LogSameAsBeforeMealAction
        // instead.
        activity.viewModel.onSameAsBeforeMealClicked(it)
    }
}
