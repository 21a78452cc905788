/*
 * Renders a tinted section of frequently logged foods, with a header chosen by a flag and one food
 * row per model, separated by dividers. The section holds no state of its own. Each row's log,
 * unlog and click events go back to the caller along with that row's model.
 */
package se.ixdazo.viktklubb.features.logging.hq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Title20WithButton
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodItemComposable
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodItemUiModel
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Every callback defaults to a no-op, so a caller may pass only the list and the flag.
 */
@Composable
fun FrequentlyLoggedFoodSection(
    uiModels: List<FoodItemUiModel>,
    showSeeMoreButton: Boolean,
    onItemClicked: (FoodItemUiModel) -> Unit = {},
    onLogClicked: (FoodItemUiModel) -> Unit = {},
    onUnLogClicked: (FoodItemUiModel) -> Unit = {},
    onSeeMoreClicked: () -> Unit = {},
) {
    Box(
        modifier = Modifier.background(Colors.backgroundLightTranslucent()),
    ) {
        // The end padding is zero so that rows and dividers reach the right edge, and the header
        // adds its own end padding back.
        Column(
            modifier = Modifier.padding(Spacing.large, Spacing.large, 0.dp, Spacing.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When the flag is true, the header shows a button wired to onSeeMoreClicked.
            // Otherwise it shows an underlined title with the same text.
            if (showSeeMoreButton) {
                Title20WithButton(
                    headlineText = stringResource(R.string.button_title_show_commonly_logged),
                    buttonTitle = stringResource(R.string.button_title_see_all_frequently_logged),
                    onButtonClicked = onSeeMoreClicked,
                    modifier = Modifier.padding(0.dp, 0.dp, Spacing.large, 0.dp)
                )
            } else {
                UnderlinedTitle20(
                    text = stringResource(R.string.button_title_show_commonly_logged),
                )
            }
            // An empty list draws only the header. Three models get dividers before items 1 and 2
            // only, so there is none above the first or below the last.
            uiModels.forEachIndexed { index, item ->
                if (index > 0) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Weight 1 makes the divider fill the row except for the trailing spacer.
                        SubtleDivider(
                            modifier = Modifier.weight(1f),
                        )
                        Spacer(modifier = Modifier.width(Spacing.large))
                    }
                }
                // Each lambda passes along this iteration's item, and onMealClicked is routed to
                // onItemClicked.
                FoodItemComposable(
                    uiModel = item,
                    onLogClicked = {
                        onLogClicked.invoke(item)
                    },
                    onUnLogClicked = {
                        onUnLogClicked.invoke(item)
                    },
                    onMealClicked = {
                        onItemClicked.invoke(item)
                    },
                )
            }
        }
    }
}
