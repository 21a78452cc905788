package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.compose.components.searchresults.MealUiModel

/**
 * Called when logging a "Same as before" meal is clicked.
 * @see [LoggingHqViewModel.onLogSameAsBeforeMealClicked]
 */
internal class LogSameAsBeforeMealAction(
    private val activity: LoggingHqActivity
) : (MealUiModel) -> Unit {
    override fun invoke(it: MealUiModel) {
        // Uses a separate handler from SameAsBeforeMealClickedAction, though both take the same
        // meal type.
        activity.viewModel.onLogSameAsBeforeMealClicked(it)
    }
}
