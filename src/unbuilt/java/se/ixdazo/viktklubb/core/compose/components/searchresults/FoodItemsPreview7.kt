/*
 * Shows IntakeKcalFoodItem in an IDE preview inside ShipTheme, given only a label and a kcal
 * string.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * widthDp fixes the preview at 360 dp, and showSystemUi draws the device's system bars around it.
 */
@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun FoodItemsPreview7() {
    ShipTheme {
        // Uses the default showBottomDivider; FoodItemsPreview8 shows it turned off.
        IntakeKcalFoodItem(
            label = "Calories intake",
            value = "123 kcal",
        )
    }
}
