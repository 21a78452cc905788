package se.ixdazo.viktklubb.core.compose.components.searchresults

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun FoodItemsPreview8() {
    FoodTheme {
        // Same item as FoodItemsPreview7 with the bottom divider disabled, for side-by-side
        // comparison.
        IntakeKcalFoodItem(
            label = "Calories intake",
            value = "123 kcal",
            showBottomDivider = false,
        )
    }
}
