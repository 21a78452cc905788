/*
 * Previews IntakeKcalFoodItem inside ShipTheme at 360 dp with a label, a calorie value string and
 * showBottomDivider passed as false; unlike the other item previews here, it takes no
 * FoodStatuses.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun FoodItemsPreview8() {
    ShipTheme {
        IntakeKcalFoodItem(
            label = "Calories intake",
            value = "123 kcal",
            showBottomDivider = false,
        )
    }
}
