/*
 * Previews DeletableIngredient inside ShipTheme at 360 dp with the same title, FoodStatuses,
 * servings and calorie values as the clickable ingredient preview, so the two variants can be
 * compared side by side.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.model.FoodStatuses

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun IngredientsPreview3() {
    ShipTheme {
        DeletableIngredient(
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
