/*
 * Renders the logged-food card by passing the UI model and both click callbacks straight to
 * LoggedFoodCard, adding no state or layout of its own.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedFoodCard
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedFoodCardUIModel

@Composable
fun LoggedFoodCardContent(
    model: LoggedFoodCardUIModel,
    onLoggedFoodCardClicked: () -> Unit,
    onLoggedFoodLearnMoreClicked: () -> Unit
) {
    LoggedFoodCard(model, onLoggedFoodCardClicked, onLoggedFoodLearnMoreClicked)
}
