/*
 * Wraps an ordered list of waist measurements and parcels it as a count followed by each Waist in
 * list order. The reader uses that count to know how many Waist records to take from the parcel.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class WaistHistory(
    val waists: List<Waist>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(waists.size)
        waists.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WaistHistory> {
            override fun createFromParcel(parcel: Parcel): WaistHistory {
                val size = parcel.readInt()
                // Builds exactly size entries in index order; a count of 0 gives an empty list and
                // reads nothing further.
                val waists = MutableList(size) { Waist.CREATOR.createFromParcel(parcel) }
                return WaistHistory(waists)
            }

            override fun newArray(size: Int): Array<WaistHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
