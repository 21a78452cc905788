/*
 * Previews SuggestedMealComposable for the MealUiModel.SingleFoodstuff case at the default preview
 * width, using SuggestedMeal.empty() as the container model and short orange title, portion and
 * calorie text.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMeal

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun MealItemsPreview3() {
    ShipTheme {
        SuggestedMealComposable(
            uiModel = MealUiModel.SingleFoodstuff(
                containerUiModel = SuggestedMeal.empty(),
                title = "Orange",
                portionText = "1 st",
                kcal = "93 kcal",
            ),
        )
    }
}
