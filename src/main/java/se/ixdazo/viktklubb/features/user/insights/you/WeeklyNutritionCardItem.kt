/*
 * Wraps the weekly nutrition card in the fragment's PaddedContainer with large spacing so it can
 * be used as a lazy list item; the model and both callbacks reach WeeklyNutritionCardContent
 * unchanged.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.user.insights.you.composables.WeeklyNutritionCardUIModel

@Composable
fun LazyItemScope.WeeklyNutritionCardItem(
    fragment: YouFragment,
    model: WeeklyNutritionCardUIModel,
    onWeeklyNutritionsCardClicked: () -> Unit,
    onWeeklyNutritionLearnmoreClicked: () -> Unit
) {
    // apply makes the fragment the receiver, which is how PaddedContainer resolves here.
    fragment.apply {
        PaddedContainer(Spacing.large) {
            WeeklyNutritionCardContent(model, onWeeklyNutritionsCardClicked, onWeeklyNutritionLearnmoreClicked)
        }
    }
}
