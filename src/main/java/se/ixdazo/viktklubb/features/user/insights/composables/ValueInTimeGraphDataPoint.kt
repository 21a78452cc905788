/*
 * Holds one bar's value for a day, with its bar type and recommended value, and is made Parcelable
 * by hand. writeToParcel and createFromParcel must keep the same field order.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.model.Date

data class ValueInTimeGraphDataPoint(
    val value: Float,
    val day: Date,
    val type: ValueInTimeBarType,
    val recommendedValue: Float = 0f
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        day.writeToParcel(parcel, flags)
        // Written by enum name, so renaming a constant stops older parcels from being read.
        parcel.writeString(type.name)
        parcel.writeFloat(recommendedValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValueInTimeGraphDataPoint> {
        override fun createFromParcel(parcel: Parcel): ValueInTimeGraphDataPoint {
            // Reads fields in write order; valueOf throws on an unknown name, and !! throws if the
            // string is null.
            return ValueInTimeGraphDataPoint(
                parcel.readFloat(),
                Date.CREATOR.createFromParcel(parcel),
                ValueInTimeBarType.valueOf(parcel.readString()!!),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ValueInTimeGraphDataPoint?> {
            return arrayOfNulls(size)
        }
    }


}
