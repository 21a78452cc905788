/*
 * Combines a user's data with their weight plan and works out progress from the plan's start
 * values. Parcelling writes UserData and then WeightPlan into the same parcel, and CREATOR reads
 * them back in that same order, so the two methods must stay in step.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class UserProfile(val userData: UserData, val weightPlan: WeightPlan) : Parcelable {
    /**
     * A positive result means weight lost: plan start minus latest value, so a start of 90.0 and a
     * latest of 85.5 gives 4.5, and a gain gives a negative number.
     */
    fun getWeightLossSinceProgramStart(): Float {
        return weightPlan.startWeightKg - userData.latestWeightKg.value
    }

    /**
     * Uses the same subtraction for the waist, so a start of 100 and a latest of 96 gives 4.
     */
    fun waistLossSinceProgramStart(): Float {
        return weightPlan.startWaistCm - userData.latestWaistCm.value
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userData.writeToParcel(parcel, flags)
        weightPlan.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserProfile> {
            override fun createFromParcel(parcel: Parcel): UserProfile {
                // UserData is read first because writeToParcel wrote it first.
                return UserProfile(
                    UserData.CREATOR.createFromParcel(parcel),
                    WeightPlan.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<UserProfile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
