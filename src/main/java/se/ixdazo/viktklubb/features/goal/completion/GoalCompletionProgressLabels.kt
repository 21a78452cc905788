/*
 * Holds the bar fraction and the three label texts for goal completion progress.
 */
package se.ixdazo.viktklubb.features.goal.completion

data class GoalCompletionProgressLabels(
    val progress: Float,
    val startWeightLabel: String,
    val progressDescription: String,
    val targetWeightLabel: String
)
