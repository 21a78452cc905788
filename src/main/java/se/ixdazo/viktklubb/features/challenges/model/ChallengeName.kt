/*
 * Lists the known challenge names and parcels each one by its constant name.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcel
import android.os.Parcelable

enum class ChallengeName : Parcelable {
    UNKNOWN,
    GET_STARTED_CHALLENGE,
    LOG_FOOD_5X_IN_A_ROW;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    @Suppress("unused")
    companion object {
        /**
         * Maps any unrecognized string to UNKNOWN instead of throwing, unlike CREATOR below.
         */
        fun fromString(string: String) = runCatching { valueOf(string) }.getOrDefault(UNKNOWN)

        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeName> =
            object : Parcelable.Creator<ChallengeName> {
                override fun createFromParcel(parcel: Parcel): ChallengeName =
                    valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<ChallengeName?> = arrayOfNulls(size)
            }
    }
}
