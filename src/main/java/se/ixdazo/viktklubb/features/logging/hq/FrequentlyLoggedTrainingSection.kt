/*
 * Renders a translucent-background section that lists training sessions in a column under a
 * header. The header is a title with a "see all" button when showSeeMoreButton is true, otherwise
 * a plain underlined title. Each row's log, un-log and click callbacks are bound to that row's own
 * ui model, so the caller learns which session was acted on. All callbacks default to doing
 * nothing.
 */
package se.ixdazo.viktklubb.features.logging.hq

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Title20WithButton
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionComposable
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionUiModel
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun FrequentlyLoggedTrainingSection(
    uiModels: List<TrainingSessionUiModel>,
    showSeeMoreButton: Boolean,
    onItemClicked: (trainingSession: TrainingSessionUiModel) -> Unit = { },
    onLogClicked: (trainingSession: TrainingSessionUiModel) -> Unit = { },
    onUnLogClicked: (trainingSession: TrainingSessionUiModel) -> Unit = { },
    onSeeMoreClicked: () -> Unit = { },
) {
    Box(
        modifier = Modifier.background(Colors.backgroundLightTranslucent()),
        contentAlignment = Alignment.TopStart,
    ) {
        // The column has no end padding, so end spacing is added per element: on the button header
        // and as a spacer after each divider.
        Column(modifier = Modifier.padding(start = Spacing.large, top = Spacing.large, bottom = Spacing.small)) {
            if (showSeeMoreButton) {
                // The end padding keeps the button Spacing.large away from the right edge,
                // matching where the dividers stop.
                Title20WithButton(
                    headlineText = stringResource(id = R.string.button_title_show_commonly_logged),
                    buttonTitle = stringResource(id = R.string.button_title_see_all_frequently_logged),
                    onButtonClicked = onSeeMoreClicked,
                    modifier = Modifier.padding(end = Spacing.large)
                )
            } else {
                UnderlinedTitle20(text = stringResource(id = R.string.button_title_show_commonly_logged))
            }
            // Dividers go only between items: three models give two dividers, and an empty list
            // shows just the header.
            uiModels.forEachIndexed { index, uiModel ->
                if (index > 0) {
                    Row(verticalAlignment = Alignment.Top) {
                        // The weighted divider fills the width left after the fixed Spacing.large
                        // spacer.
                        SubtleDivider(Modifier.weight(1f))
                        Spacer(Modifier.width(Spacing.large))
                    }
                }

                // The trailing lambda is the item-click argument; each lambda captures its own
                // uiModel rather than reading it at click time.
                TrainingSessionComposable(
                    uiModel = uiModel,
                    onLogClicked = { onLogClicked(uiModel) },
                    onUnLogClicked = { onUnLogClicked(uiModel) }) {
                    onItemClicked(uiModel)
                }
            }
        }
    }
}
