/*
 * Sealed parcelable base for achievements, whose value gives the target delta for weight goals or
 * the percent count for percentage goals.
 */
package se.ixdazo.viktklubb.features.achievements

import android.os.Parcelable

/**
 * Represents a partial goal or main goal achievement.
 */
sealed class GoalAchievement : Parcelable {
    val percentage: Boolean
        get() = this is PercentageGoalAchievement

    val value: Float
        get() = when (this) {
            is WeightGoalAchievement -> targetDelta
            is PercentageGoalAchievement -> percents.toFloat()
            else -> 0f
        }
}
