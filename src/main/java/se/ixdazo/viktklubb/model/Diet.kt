/*
 * Parcelable diet settings, where recommendedKcal is the base of Day's budget.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Diet(
    val calorieRestricted: Boolean,
    val recommendedKcal: Float
) : Parcelable
