/*
 * Draws a logged-activity card as one lazy list item with large padding around it, and passes card
 * clicks to the supplied callback.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedActivityCard
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedActivityCardUIModel

internal class YouContentLoggedActivityItem(
    private val fragment: YouFragment,
    private val model: LoggedActivityCardUIModel,
    private val onLoggedActivityCardClicked: () -> Unit,
) {

    @Composable
    fun LazyItemScope.Content() {
        // apply makes the fragment the receiver, so PaddedContainer is resolved against it.
        fragment.apply {
            PaddedContainer(Spacing.large) {
                LoggedActivityCard(model, onCardClicked = onLoggedActivityCardClicked)
            }
        }
    }
}
