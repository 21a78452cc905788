package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionUiModel

/**
 * Called when "log frequent item" button is clicked.
 * @see [LoggingHqViewModel.onLogFrequentItemClicked]
 */
internal class LogFrequentItemAction(
    private val activity: LoggingHqActivity
) : (TrainingSessionUiModel) -> Unit {
    override fun invoke(it: TrainingSessionUiModel) {
        // Logs through onLogFrequentItemClicked and passes no event origin, unlike
        // TrainingSessionClickedAction.
        activity.viewModel.onLogFrequentItemClicked(it)
    }
}
