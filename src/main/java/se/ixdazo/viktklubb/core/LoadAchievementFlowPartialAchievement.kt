/*
 * Same fields as the final-achievement class but a distinct type; nextAchievement defaults to
 * null, so origin then needs a named argument.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.achievements.GoalAchievement
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement

class LoadAchievementFlowPartialAchievement(
    val achievement: WeightGoalAchievement,
    val nextAchievement: GoalAchievement? = null,
    val origin: EventOrigin
)
