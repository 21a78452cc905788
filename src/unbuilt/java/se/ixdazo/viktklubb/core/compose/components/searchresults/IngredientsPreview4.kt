/*
 * Previews CompactReadOnlyIngredient inside ShipTheme at 360 dp; it gets only title, servings and
 * calorie text, with no FoodStatuses, unlike the clickable and deletable ingredient previews.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun IngredientsPreview4() {
    ShipTheme {
        CompactReadOnlyIngredient(
            title = "Banan",
            servingsText = "1 st",
            kcal = "123 kcal",
        )
    }
}
