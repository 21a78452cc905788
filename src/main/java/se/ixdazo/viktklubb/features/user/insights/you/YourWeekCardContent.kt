/*
 * Renders the week summary card by handing the UI model straight to YourWeekCard; it takes no
 * callbacks.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.user.insights.you.composables.YourWeekCard
import se.ixdazo.viktklubb.features.user.insights.you.composables.YourWeekCardUIModel

@Composable
fun YourWeekCardContent(model: YourWeekCardUIModel) {
    YourWeekCard(model)
}
