/*
 * Previews TrainingSessionSearchResult inside ShipTheme at 360 dp for a strength exercise, next to
 * the timed session preview.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun TrainingSearchResultsPreview2() {
    ShipTheme {
        TrainingSessionSearchResult(
            uiModel = TrainingSessionSearchResultUIModel(
                id = 1L,
                title = "Stretch för armens framsida",
                duration = "8 reps • 2 sets • 1 kg",
            ),
        )
    }
}
