/*
 * Previews FoodstuffSearchResult inside ShipTheme at 360 dp with the same banana text as the plain
 * foodstuff preview.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.model.FoodStatuses

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun FoodItemsPreview5() {
    ShipTheme {
        FoodstuffSearchResult(
            title = "Banan",
            portionText = "1 st",
            kcal = "123 kcal",
            foodStatus = FoodStatuses(
                hasProduct = true,
                isFavorite = true,
                isReal = true,
            ),
        )
    }
}
