/*
 * Lays out the training tab as one vertically scrolling column holding only the frequently logged
 * section. Every click is forwarded unchanged to the caller's callbacks, so all logging and
 * navigation happen outside this composable.
 */
package se.ixdazo.viktklubb.features.logging.hq

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionUiModel

/**
 * The training counterpart of LoggingHqFoodContent: the frequently logged training sessions,
 * skipped with their spacer when there are none.
 */
@Composable
fun LoggingHqTrainingContent(
    frequentlyLoggedTrainingSessions: List<TrainingSessionUiModel>,
    showSeeMoreFrequentlyLoggedButton: Boolean,
    onTrainingClicked: (TrainingSessionUiModel) -> Unit,
    onLogTrainingClicked: (TrainingSessionUiModel) -> Unit,
    onUnLogTrainingClicked: (TrainingSessionUiModel) -> Unit,
    onSeeMoreFrequentlyLoggedClicked: () -> Unit,
) {
    // rememberScrollState keeps the scroll offset across recompositions. An empty list leaves the
    // column with no children.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        if (frequentlyLoggedTrainingSessions.isNotEmpty()) {
            // The spacer belongs to the section and is emitted only with it.
            LargeSpacingBox()
            FrequentlyLoggedTrainingSection(
                uiModels = frequentlyLoggedTrainingSessions,
                showSeeMoreButton = showSeeMoreFrequentlyLoggedButton,
                onItemClicked = onTrainingClicked,
                onLogClicked = onLogTrainingClicked,
                onUnLogClicked = onUnLogTrainingClicked,
                onSeeMoreClicked = onSeeMoreFrequentlyLoggedClicked,
            )
        }
    }
}
