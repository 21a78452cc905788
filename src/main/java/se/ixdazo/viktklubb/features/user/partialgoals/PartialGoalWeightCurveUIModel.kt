/*
 * Bundles chart data with the ongoing goal and its start date; a card holds it as its optional
 * weightCurveUIModel.
 */
package se.ixdazo.viktklubb.features.user.partialgoals

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals

data class PartialGoalWeightCurveUIModel(
    val data: PartialGoalChartData,
    val ongoingGoal: PartialGoals.Goal,
    val ongoingGoalStartDate: Date,
)
