/*
 * Keeps a list of MeasurementResult entries and parcels it as a count followed by each entry's
 * fields. @Keep stops code shrinking from removing or renaming the class.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MeasurementResults(
    val results: List<MeasurementResult>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(results.size)
        results.forEach { result -> result.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeasurementResults> = object : Parcelable.Creator<MeasurementResults> {
            override fun createFromParcel(parcel: Parcel) = MeasurementResults(
                mutableListOf<MeasurementResult>().apply {
                    // repeat runs once for each stored item, so a count of zero gives an empty
                    // list, and each pass consumes one MeasurementResult from the parcel.
                    repeat(parcel.readInt()) { add(MeasurementResult.CREATOR.createFromParcel(parcel)) }
                })

            override fun newArray(size: Int) = arrayOfNulls<MeasurementResults>(size)
        }
    }
}
