/*
 * Wraps the list of partial goals in a single object.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class PartialGoalsApiModel(
    val partialGoals: List<PartialGoalApiModel>,
)
