/*
 * Previews the same SingleFoodstuff orange as the default-width meal preview, but at 360 dp.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMeal

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun MealItemsPreview4() {
    ShipTheme {
        SuggestedMealComposable(
            uiModel = MealUiModel.SingleFoodstuff(
                containerUiModel = SuggestedMeal.empty(),
                title = "Orange",
                needsConfirmation = true,
                portionText = "1 st",
                kcal = "93 kcal",
            ),
        )
    }
}
