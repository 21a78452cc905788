/*
 * Bundles a weight-log result, a user profile and an origin with a next goal that may be null; it
 * has no logic and compares by reference.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.LogWeightResult
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile

class ShowAchievementFlow(
    val achievements: LogWeightResult,
    val nextGoal: PartialGoals.Goal?,
    val userProfile: UserProfile,
    val origin: EventOrigin
)
