/*
 * Carries one activity's id, name, MET value, strength flag and 30-minute kcal figure, and turns
 * it into an Android Parcel and back.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class ActivitySearchResult(
    val id: Long,
    val name: String,
    val met: Float,
    val isStrength: Boolean,
    val kcalBurnedIn30Minutes: Float,
) : Parcelable {

    val isCardio: Boolean
        get() = !isStrength

    val kind: ActivityKind
        get() = if (isStrength) ActivityKind.STRENGTH else ActivityKind.CARDIO

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeFloat(met)
        // The flag is written as an int, 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if (isStrength) 1 else 0)
        parcel.writeFloat(kcalBurnedIn30Minutes)
    }

    class Creator : Parcelable.Creator<ActivitySearchResult> {
        /**
         * Reads fields in the same order writeToParcel wrote them, and reordering either side
         * would assign values to the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): ActivitySearchResult =
            ActivitySearchResult(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                met = parcel.readFloat(),
                isStrength = parcel.readInt() != 0,
                kcalBurnedIn30Minutes = parcel.readFloat(),
            )

        override fun newArray(size: Int): Array<ActivitySearchResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivitySearchResult> = Creator()
    }
}
