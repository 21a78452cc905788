/*
 * Data for StepsCard; a null distance comparison hides the card's lower section.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel

data class StepsCardUIModel(
    val stepsWeeklyComparison: LeftRightComparisonUIModel,
    val distanceWeeklyComparison: LeftRightComparisonUIModel?
)
