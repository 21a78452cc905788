/*
 * Previews CompactRecipeCard inside ShipTheme at 160 dp, narrower than the 360 dp most previews
 * here use, with a name and calorie text.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 160, showBackground = true, showSystemUi = true)
@Composable
private fun RecipeSearchResultsPreview1() {
    ShipTheme {
        CompactRecipeCard(
            uiModel = CompactRecipeCardUIModel(
                id = 0L,
                name = "Koperkowa kiepska",
                calories = "234 kcal",
                imageUrl = null,
            ),
        )
    }
}
