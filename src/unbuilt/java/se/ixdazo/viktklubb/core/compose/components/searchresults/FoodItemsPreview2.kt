/*
 * Previews RecipeSearchResult inside ShipTheme at 360 dp with isAuthor passed as false, while
 * FoodStatuses keeps its defaults and the rating stays at 2.3, so only that flag and the width
 * differ from the first recipe preview.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.model.FoodStatuses

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun FoodItemsPreview2() {
    ShipTheme {
        RecipeSearchResult(
            title = "Koperkowa kiepska",
            portionText = "1 port",
            kcal = "321 kcal",
            isAuthor = false,
            foodStatus = FoodStatuses(),
            rating = 2.3f,
        )
    }
}
