/*
 * Pairs the first partial goal with the pace level chosen to reach it.
 */
package se.ixdazo.viktklubb.features.startweightplan.firstgoal

import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.PartialGoals

data class FirstGoalData(
    val firstGoal: PartialGoals.Goal,
    val goalPace: PaceLevel
)
