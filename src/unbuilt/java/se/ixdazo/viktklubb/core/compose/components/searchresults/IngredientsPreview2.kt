/*
 * Previews ClickableIngredient inside ShipTheme at 360 dp for a banana with servings and calorie
 * text.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.model.FoodStatuses

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun IngredientsPreview2() {
    ShipTheme {
        ClickableIngredient(
            title = "Banan",
            foodStatuses = FoodStatuses(
                hasProduct = true,
                isFavorite = true,
            ),
            servingsText = "1 st",
            kcal = "123 kcal",
        )
    }
}
