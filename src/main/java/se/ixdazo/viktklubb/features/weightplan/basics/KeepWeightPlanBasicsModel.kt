/*
 * Parcelable input for the basics view; Parcelize generates its parcel code from these three
 * fields.
 */
package se.ixdazo.viktklubb.features.weightplan.basics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeepWeightPlanBasicsModel(
        val startWeight: Float,
        val warningDelta: Int,
        val bmiToHold: Float) : Parcelable
