/*
 * Wraps an ordered list of weights and parcels it as a count followed by each Weight in turn,
 * which CREATOR reads back in the same order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class WeightHistory(
    val weights: List<Weight>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many Weight records to read.
        parcel.writeInt(weights.size)
        weights.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeightHistory> {

            override fun createFromParcel(parcel: Parcel): WeightHistory {
                val size = parcel.readInt()
                // Reads the records one by one in index order; a size of 0 gives an empty list.
                val weights = MutableList(size) { Weight.CREATOR.createFromParcel(parcel) }
                return WeightHistory(weights)
            }

            override fun newArray(size: Int): Array<WeightHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
