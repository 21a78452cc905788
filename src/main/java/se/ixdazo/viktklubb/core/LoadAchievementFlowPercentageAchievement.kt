/*
 * Holds a percentage achievement, an optional upcoming goal defaulting to null, a final-goal flag
 * and an origin, and omitting upcomingGoal forces the later arguments to be named.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.achievements.PercentageGoalAchievement
import se.ixdazo.viktklubb.model.PartialGoals

class LoadAchievementFlowPercentageAchievement(
    val achievement: PercentageGoalAchievement,
    val upcomingGoal: PartialGoals.Goal? = null,
    val finalGoalAchieved: Boolean,
    val origin: EventOrigin
)
