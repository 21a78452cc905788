/*
 * Holds the user's body data, weight goal, chosen pace, recommended daily kcal and end date,
 * passed in the fragment's arguments. Parcelize generates the Parcelable code, so every property
 * type must itself be parcelable.
 */
package se.ixdazo.viktklubb.features.startweightplan.planreview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.WeightPlanType

@Parcelize
data class WeightPlanReviewModel(
    val gender: Gender,
    val birthday: Date,
    val weightPlanType: WeightPlanType,
    val desiredWeight: Float,
    val userWeightKg: Float,
    val desiredWeightKg: Int,
    val userHeightCm: Int,
    val userWaistCm: Int,
    val kcalRestrictedDays: List<Weekday>?,
    val selectedPace: PaceLevel,
    val recommendedKcalPerDay: Int,
    val acceptableWeightDelta: Int,
    val endDate: Date?,
) : Parcelable
