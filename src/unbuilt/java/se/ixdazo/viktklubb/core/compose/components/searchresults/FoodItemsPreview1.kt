/*
 * Previews RecipeSearchResult inside ShipTheme with title, portion and calorie text, a 2.3 rating
 * and a FoodStatuses built from its defaults.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.model.FoodStatuses

/**
 * No widthDp is set, so this preview uses the tool's default width rather than 360 dp.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun FoodItemsPreview1() {
    ShipTheme {
        RecipeSearchResult(
            title = "Koperkowa kiepska",
            portionText = "1 port",
            kcal = "321 kcal",
            foodStatus = FoodStatuses(),
            rating = 2.3f,
        )
    }
}
