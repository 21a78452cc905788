/*
 * Previews TrainingSessionSearchResult inside ShipTheme at 360 dp for a session given a title, a
 * duration in minutes and a calorie string.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun TrainingSearchResultsPreview1() {
    ShipTheme {
        TrainingSessionSearchResult(
            uiModel = TrainingSessionSearchResultUIModel(
                id = 1L,
                title = "Kajak paddla",
                duration = "28 min",
                kcal = "195 kcal",
            ),
        )
    }
}
