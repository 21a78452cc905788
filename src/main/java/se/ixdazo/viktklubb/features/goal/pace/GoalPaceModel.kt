/*
 * Parcelable set of the user's body and plan data passed to the pace screen under
 * "lose_weight_pace_model"; acceptableWeightDeltaForKeepWeight defaults to 0 when omitted.
 */
package se.ixdazo.viktklubb.features.goal.pace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.WeightPlanType

@Parcelize
data class GoalPaceModel(
    val weightPlanType: WeightPlanType,
    val startWeightKg: Float,
    val desiredWeightKg: Int,
    val heightCm: Int,
    val gender: Gender,
    val birthday: Date,
    val numberOfKCalRestrictedDays: Int,
    val acceptableWeightDeltaForKeepWeight: Int = 0,
) : Parcelable
