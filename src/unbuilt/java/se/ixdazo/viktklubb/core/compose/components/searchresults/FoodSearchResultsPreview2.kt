/*
 * Previews the same FoodSearchResultUIModel.Foodstuff path as the first food search preview, still
 * backed by bananaMock() but with cereal title, portion and calorie strings and no provider
 * argument.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun FoodSearchResultsPreview2() {
    ShipTheme {
        FoodSearchResultComposable(
            uiModel = FoodSearchResultUIModel.Foodstuff(
                id = 1L,
                foodSearchResult = bananaMock(),
                title = "Cereal",
                portionText = "100 g",
                kcal = "98 kcal",
                imageUrl = "Nestle",
            ),
        )
    }
}
