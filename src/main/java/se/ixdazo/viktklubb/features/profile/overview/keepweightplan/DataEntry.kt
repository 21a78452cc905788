/*
 * Carries one dated weight reading and lets Android pass it through a Parcel, writing the date as
 * a serialized Joda DateTime and then the weight as a float.
 */
package se.ixdazo.viktklubb.features.profile.overview.keepweightplan

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class DataEntry(val date: DateTime, val weight: Float) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them, so changing the order on
     * either side alone would misread the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as DateTime,
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeFloat(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataEntry> {
        override fun createFromParcel(parcel: Parcel): DataEntry {
            return DataEntry(parcel)
        }

        override fun newArray(size: Int): Array<DataEntry?> {
            return arrayOfNulls(size)
        }
    }

}
