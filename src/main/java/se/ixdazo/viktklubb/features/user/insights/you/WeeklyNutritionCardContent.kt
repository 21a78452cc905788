/*
 * Renders the weekly nutrition card by forwarding the UI model, the card-click callback and the
 * learn-more callback, in that order, to WeeklyNutritionCard, with no state of its own.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.user.insights.you.composables.WeeklyNutritionCard
import se.ixdazo.viktklubb.features.user.insights.you.composables.WeeklyNutritionCardUIModel

@Composable
fun WeeklyNutritionCardContent(
    model: WeeklyNutritionCardUIModel,
    onWeeklyNutritionsCardClicked: () -> Unit,
    onWeeklyNutritionLearnmoreClicked: () -> Unit
) {
    WeeklyNutritionCard(model, onWeeklyNutritionsCardClicked, onWeeklyNutritionLearnmoreClicked)
}
