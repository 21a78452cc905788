/*
 * Shows a list of suggested meals on a translucent light background under a fixed heading. A flag
 * picks the heading style: a title with a see-more button wired to onSeeMoreClicked, or a plain
 * underlined title. Each meal is drawn by SuggestedMealComposable, and its three callbacks are
 * passed the model of that meal. Every callback defaults to a no-op, so callers can omit any they
 * don't need.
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
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Title20WithButton
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.components.searchresults.SuggestedMealComposable
import se.ixdazo.viktklubb.core.compose.components.searchresults.MealUiModel
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun SuggestedMealsSection(
    mealUiModels: List<MealUiModel>,
    showSeeMoreSuggestedMealsButton: Boolean,
    onMealClicked: (MealUiModel) -> Unit = {},
    onLogClicked: (MealUiModel) -> Unit = {},
    onUnLogClicked: (MealUiModel) -> Unit = {},
    onSeeMoreClicked: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .background(
                color = Colors.backgroundLightTranslucent()
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The column has no end padding, so its children reach the right edge. The header button
        // and each divider row add Spacing.large at the end themselves.
        Column(
            modifier = Modifier.padding(
                start = Spacing.large,
                top = Spacing.large,
                bottom = Spacing.small
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label is resolved once and used by both heading variants.
            val label = stringResource(id = R.string.label_latest_meals_hq)
            if (showSeeMoreSuggestedMealsButton) {
                Title20WithButton(
                    headlineText = label,
                    buttonTitle = stringResource(R.string.button_title_see_more),
                    onButtonClicked = onSeeMoreClicked,
                    modifier = Modifier.padding(end = Spacing.large)
                )
            } else {
                UnderlinedTitle20(
                    text = label
                )
            }
            // The index > 0 check puts a divider before every meal except the first. For example,
            // 3 meals get 2 dividers. An empty list shows only the heading.
            mealUiModels.forEachIndexed { index, mealUiModel ->
                if (index > 0) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) lets the divider fill whatever width the trailing spacer
                        // leaves, so it stops Spacing.large short of the right edge, in line with
                        // the header button.
                        SubtleDivider(modifier = Modifier.weight(1f))
                        Spacer(Modifier.width(Spacing.large))
                    }
                }
                // Each lambda captures the mealUiModel of this iteration, so a click reports the
                // meal shown in that row.
                SuggestedMealComposable(
                    mealUiModel = mealUiModel,
                    onLogClicked = { onLogClicked(mealUiModel) },
                    onUnLogClicked = { onUnLogClicked(mealUiModel) },
                    onMealClicked = { onMealClicked(mealUiModel) }
                )
            }
        }
    }
}
