/*
 * Holds one training-activity search hit, derives its classification from the MET value and the
 * strength flag, and parcels its fields in declaration order with the Boolean written as 1 or 0.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class TrainingSessionSearchResult(
        val id: Long,
        val name: String,
        val met: Float,
        val isStrength: Boolean,
        val kcalBurnedIn30Minutes: Float
) : Parcelable {

    /**
     * A stretch is a non-strength entry whose MET is exactly 0; met=0 with isStrength=false gives
     * true, while met=0 with isStrength=true does not.
     */
    val isStretch get() = (met == 0f && !isStrength)

    /**
     * Stretch entries also count as cardio here, because only isStrength is checked.
     */
    val isCardio get() = !isStrength

    val isStrengthOrStretch get() = isStrength || isStretch

    /**
     * Only ever yields STRENGTH or CARDIO, so stretch entries map to CARDIO.
     */
    val kind get() = if (isStrength) ActivityKind.STRENGTH else ActivityKind.CARDIO

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingSessionSearchResult> = object : Parcelable.Creator<TrainingSessionSearchResult> {
            // Reads must follow the writeToParcel order: id, name, met, strength flag, kcal; a
            // null name throws.
            override fun createFromParcel(parcel: Parcel): TrainingSessionSearchResult {
                return TrainingSessionSearchResult(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readFloat(),
                        parcel.readInt() != 0,
                        parcel.readFloat()
                )
            }

            override fun newArray(arraySize: Int) = arrayOfNulls<TrainingSessionSearchResult>(arraySize)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeFloat(met)
        parcel.writeInt(if (isStrength) 1 else 0)
        parcel.writeFloat(kcalBurnedIn30Minutes)
    }

}
