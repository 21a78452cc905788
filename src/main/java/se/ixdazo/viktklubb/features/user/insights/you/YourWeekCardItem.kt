/*
 * Wraps the week summary card in the fragment's PaddedContainer with large spacing for a lazy list
 * item; apply makes the fragment the receiver so PaddedContainer resolves.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.user.insights.you.composables.YourWeekCardUIModel

@Composable
fun LazyItemScope.YourWeekCardItem(
    fragment: YouFragment,
    model: YourWeekCardUIModel,
) {
    fragment.apply {
        PaddedContainer(Spacing.large) {
            YourWeekCardContent(model)
        }
    }
}
