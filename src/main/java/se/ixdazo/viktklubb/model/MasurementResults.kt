/*
 * Carries a list of MeasurementResult values and writes it to a Parcel as its size followed by
 * each result. CREATOR reads the size first and then that many results.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class MasurementResults(
    val results: List<MeasurementResult>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(results.size)
        results.forEach { result -> result.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MasurementResults> = object : Parcelable.Creator<MasurementResults> {
            override fun createFromParcel(parcel: Parcel) = MasurementResults(
                mutableListOf<MeasurementResult>().apply {
                    // The count must be read before the items, because each MeasurementResult
                    // consumes its fields from the parcel in sequence.
                    repeat(parcel.readInt()) { add(MeasurementResult.CREATOR.createFromParcel(parcel)) }
                })

            override fun newArray(size: Int) = arrayOfNulls<MasurementResults>(size)
        }
    }
}
