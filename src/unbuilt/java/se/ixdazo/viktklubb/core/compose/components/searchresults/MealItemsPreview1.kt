/*
 * Previews SuggestedMealComposable for the MealUiModel.SingleRecipe case, with title, portion and
 * calorie text filled in and SuggestedMeal.empty() as the container model.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMeal

/**
 * No widthDp is set, so this preview uses the tool's default width rather than 360 dp.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun MealItemsPreview1() {
    ShipTheme {
        SuggestedMealComposable(
            uiModel = MealUiModel.SingleRecipe(
                containerUiModel = SuggestedMeal.empty(),
                title = "Oatmeal with berries",
                portionText = "1 port",
                kcal = "421 kcal",
            ),
        )
    }
}
