/*
 * Forwards a tapped training session to the view model with a fixed button origin naming the
 * commonly logged item view.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionUiModel

/**
 * Called when TrainingSession item clicked.
 * @see [LoggingHqViewModel.onTrainingSessionClicked]
 */
internal class TrainingSessionClickedAction(
    private val activity: LoggingHqActivity
) : (TrainingSessionUiModel) -> Unit {
    override fun invoke(it: TrainingSessionUiModel) {
        // The item is passed unchanged; only the origin label is added here.
        activity.viewModel.onTrainingSessionClicked(
            it,
            EventOrigin.button("Logging HQ commonly logged item view")
        )
    }
}
