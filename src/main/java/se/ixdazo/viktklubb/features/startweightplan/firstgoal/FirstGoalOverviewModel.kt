/*
 * Carries a user's weight-plan inputs as an immutable value that can travel in a Bundle or Intent,
 * because it is Parcelable through the generated Parcelize code.
 */
package se.ixdazo.viktklubb.features.startweightplan.firstgoal

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.WeightPlanType

@Parcelize
data class FirstGoalOverviewModel(
  val weightPlanType: WeightPlanType,
  val startWeightKg: Float,
  val desiredWeightKg: Int,
  val userHeightCm: Int,
  val paceLevel: PaceLevel,
  val heightCm: Int,
  val gender: Gender,
  val birthday: Date,
  val numberOfKCalRestrictedDays: Int
) : Parcelable
