/*
 * Describes one challenge and lets it pass between Android components as a Parcelable. A parcel
 * has no field names, so writeToParcel and CREATOR.createFromParcel must visit the fields in the
 * same order: id, name, active, durationDays, rejoinAllowed.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcel
import android.os.Parcelable

data class Challenge(
    val id: Int,
    val name: ChallengeName,
    val active: Boolean,
    val durationDays: Int,
    val rejoinAllowed: String,
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Challenge> =
            object : Parcelable.Creator<Challenge> {
                override fun createFromParcel(parcel: Parcel): Challenge =
                    Challenge(
                        id = parcel.readInt(),
                        name = ChallengeName.CREATOR.createFromParcel(parcel),
                        active = parcel.readInt() != 0,
                        durationDays = parcel.readInt(),
                        rejoinAllowed = parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<Challenge?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The enum writes itself inline, so its bytes sit between id and active.
        name.writeToParcel(parcel, flags)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(durationDays)
        parcel.writeString(rejoinAllowed)
    }
}
