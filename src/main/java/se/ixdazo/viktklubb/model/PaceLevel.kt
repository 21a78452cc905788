/*
 * Holds one pace option: a length in weeks, a daily kcal figure, a recommended flag, a weekly pace
 * and a target date, and lets Android pass it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class PaceLevel(
        val weeks: Int,
        val kcal: Int,
        val recommendedInitialPace: Boolean,
        val pacePerWeek: Float,
        val targetDate: Date
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(weeks)
        parcel.writeInt(kcal)
        // The flag is stored as an int; on reading, any nonzero value becomes true.
        parcel.writeInt(if (recommendedInitialPace) 1 else 0)
        parcel.writeFloat(pacePerWeek)
        // Date writes itself, so createFromParcel hands the rest of the parcel to Date.CREATOR
        // after reading the float.
        targetDate.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PaceLevel> {
        override fun createFromParcel(parcel: Parcel): PaceLevel {
            return PaceLevel(
                    weeks = parcel.readInt(),
                    kcal = parcel.readInt(),
                    recommendedInitialPace = parcel.readInt() != 0,
                    pacePerWeek = parcel.readFloat(),
                    targetDate = Date.CREATOR.createFromParcel(parcel)
            )

        }

        override fun newArray(size: Int): Array<PaceLevel?> {
            return arrayOfNulls(size)
        }
    }
}
