/*
 * Wraps the logged-food card in the fragment's PaddedContainer with large spacing so it can be
 * used as a lazy list item; the model and callbacks pass through unchanged.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedFoodCardUIModel

@Composable
fun LazyItemScope.LoggedFoodCardItem(
    fragment: YouFragment,
    model: LoggedFoodCardUIModel,
    onLoggedFoodCardClicked: () -> Unit,
    onLoggedFoodLearnMoreClicked: () -> Unit
) {
    // apply makes the fragment the receiver, which is how PaddedContainer resolves here.
    fragment.apply {
        PaddedContainer(Spacing.large) {
            LoggedFoodCardContent(model, onLoggedFoodCardClicked, onLoggedFoodLearnMoreClicked)
        }
    }
}
