/*
 * Holds partial goal data as a Parcelable value, with the goal list, the ongoing goal, the profile
 * and the latest weight, all starting empty or null.
 */
package se.ixdazo.viktklubb.features.profile.partialgoals

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight

@Parcelize
data class PartialGoalsModel(
    var goals: List<PartialGoals.Goal> = listOf(),
    var currentGoal: PartialGoals.Goal? = null,
    var userProfile: UserProfile? = null,
    var latestWeight: Weight? = null
) : Parcelable
