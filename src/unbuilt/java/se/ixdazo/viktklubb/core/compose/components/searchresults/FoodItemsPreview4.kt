/*
 * Previews FoodstuffSearchResult inside ShipTheme at 360 dp for a banana with one-piece portion
 * text, calorie text and a default FoodStatuses, leaving any parameter not passed at its default.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.model.FoodStatuses

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun FoodItemsPreview4() {
    ShipTheme {
        FoodstuffSearchResult(
            title = "Banan",
            portionText = "1 st",
            kcal = "123 kcal",
            foodStatus = FoodStatuses(),
        )
    }
}
