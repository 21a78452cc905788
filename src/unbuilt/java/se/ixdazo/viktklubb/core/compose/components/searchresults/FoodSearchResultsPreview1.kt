/*
 * Previews FoodSearchResultComposable for a FoodSearchResultUIModel.Foodstuff whose underlying
 * search result comes from bananaMock(), while the title, portion and calorie strings are passed
 * separately.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun FoodSearchResultsPreview1() {
    ShipTheme {
        FoodSearchResultComposable(
            uiModel = FoodSearchResultUIModel.Foodstuff(
                id = 1L,
                foodSearchResult = bananaMock(),
                title = "Banana",
                provider = 0,
                portionText = "1 st",
                kcal = "130 kcal",
                imageUrl = "",
            ),
        )
    }
}
