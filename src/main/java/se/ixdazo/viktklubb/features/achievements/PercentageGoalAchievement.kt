/*
 * Parcelable achievement for a whole-number percentage, which the base class exposes as a Float
 * value.
 */
package se.ixdazo.viktklubb.features.achievements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PercentageGoalAchievement(
    val percents: Int,
) : GoalAchievement(), Parcelable
