/*
 * Previews SuggestedMealComposable for the MealUiModel.Meal case at the default preview width,
 * with SuggestedMeal.empty() as the container model.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMeal

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun MealItemsPreview2() {
    ShipTheme {
        SuggestedMealComposable(
            uiModel = MealUiModel.Meal(
                containerUiModel = SuggestedMeal.empty(),
                title = "Havregryn",
                portionText = "+ Havregrynsgröt med bär, frön och ägg / Kaffe med mjölk / Orange juice / Full grain bread",
                kcal = "427 kcal",
            ),
        )
    }
}
