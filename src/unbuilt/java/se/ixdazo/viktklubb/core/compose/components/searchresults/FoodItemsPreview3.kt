/*
 * Previews RecipeSearchResult inside ShipTheme at 360 dp with the component's own isAuthor and
 * isFavorite arguments both passed as false.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.model.FoodStatuses

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun FoodItemsPreview3() {
    ShipTheme {
        RecipeSearchResult(
            title = "Koperkowa kiepska",
            portionText = "1 port",
            kcal = "321 kcal",
            isAuthor = false,
            isFavorite = false,
            foodStatus = FoodStatuses(
                isAuthor = true,
            ),
            rating = 2.3f,
        )
    }
}
