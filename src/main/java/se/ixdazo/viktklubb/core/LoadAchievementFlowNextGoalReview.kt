/*
 * Groups a weight goal achievement, a partial-goals goal, the user profile and an analytics
 * origin, and all four are required and non-null.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile

class LoadAchievementFlowNextGoalReview(
    val achievement: WeightGoalAchievement,
    val goal: PartialGoals.Goal,
    val userProfile: UserProfile,
    val origin: EventOrigin
)
