/*
 * Renders one suggested meal beneath an underlined header on a translucent light background,
 * passing both of its taps back to the caller with that same meal model.
 */
package se.ixdazo.viktklubb.features.logging.hq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.components.searchresults.MealUiModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.SuggestedMealComposable
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun LogSameSection(
    header: String,
    mealUiModel: MealUiModel,
    onMealClicked: (MealUiModel) -> Unit = {},
    onLogClicked: (MealUiModel) -> Unit = {},
) {
    // The background sits on the outer Box, so it also covers the Column's padding rather than
    // only the content.
    Box(modifier = Modifier.background(Colors.backgroundLightTranslucent())) {
        // End padding is zero while start and top use Spacing.large, so content can reach the
        // right edge; the bottom gets only the smaller spacing.
        Column(
            modifier = Modifier.padding(start = Spacing.large, top = Spacing.large, end = 0.dp, bottom = Spacing.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            UnderlinedTitle20(header)
            // Both callbacks report this section's mealUiModel; with the default empty lambdas,
            // taps do nothing.
            SuggestedMealComposable(
                mealUiModel = mealUiModel,
                onLogClicked = { onLogClicked(mealUiModel) },
                onMealClicked = { onMealClicked(mealUiModel) },
            )
        }
    }
}
