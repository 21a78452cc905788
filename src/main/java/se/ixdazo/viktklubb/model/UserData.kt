/*
 * Bundles the user's profile and latest body measurements, derives BMI on construction, and
 * parcels every field in a fixed order, with nested types writing themselves inline into the same
 * parcel.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.utils.ProgramUtils

data class UserData(
        val shipId: String,
        val heightCm: Int,
        val age: Int,
        val birthday: Date,
        val gender: Gender,
        val latestWaistCm: Waist,
        val latestWeightKg: Weight,
        val newUserInGetStartedChallengeContext: Boolean,
        val serviceStartDate: Date
) : Parcelable {

    /**
     * Computed once at construction from the latest weight and height. It is not written to the
     * parcel; reading or copy() rebuilds it through the constructor.
     */
    val bmi = ProgramUtils.calculateBMI(latestWeightKg.value, heightCm)

    /* Parcelable */

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserData> = object : Parcelable.Creator<UserData> {
            override fun createFromParcel(parcel: Parcel): UserData {
                // The field order must mirror writeToParcel exactly, because each nested CREATOR
                // reads its own data straight from the shared parcel; the two Date reads are
                // birthday first and then service start.
                return UserData(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        Date.CREATOR.createFromParcel(parcel),
                        Gender.CREATOR.createFromParcel(parcel),
                        Waist.CREATOR.createFromParcel(parcel),
                        Weight.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        Date.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(arraySize: Int) = arrayOfNulls<UserData>(arraySize)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shipId)
        parcel.writeInt(heightCm)
        parcel.writeInt(age)
        birthday.writeToParcel(parcel, flags)
        gender.writeToParcel(parcel, flags)
        latestWaistCm.writeToParcel(parcel, flags)
        latestWeightKg.writeToParcel(parcel, flags)
        // Written as 1 or 0; on reading, any non-zero value means true.
        parcel.writeInt(if (newUserInGetStartedChallengeContext) 1 else 0)
        serviceStartDate.writeToParcel(parcel, flags)
    }
}
