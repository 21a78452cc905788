/*
 * Holds the ordered list of partial goal cards shown on a timeline.
 */
package se.ixdazo.viktklubb.features.user.partialgoals

data class PartialGoalsTimelineUIModel(
    val cards: List<PartialGoalCardUIModel>,
)
