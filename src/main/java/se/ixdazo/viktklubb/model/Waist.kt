/*
 * Holds one waist measurement as a BodyMeasurement: a value, the day it belongs to and an optional
 * end day for a range. It writes itself into a parcel as a float, the day, an int flag and, only
 * when the flag is 1, the end day. CREATOR reads that same sequence back, so the order in both
 * methods must match.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

class Waist @JvmOverloads constructor(
    override val value: Float,
    override val day: Date,
    override val rangeEndDay: Date? = null
) : BodyMeasurement {
    override val type: BodyMeasurementType
        get() = BodyMeasurementType.WAIST

    override val dayDateTime: DateTime
        get() = day.dateTime

    override fun toString(): String {
        // Prints the day through its DateTime form.
        return "${this::class.java.simpleName}: $value, ${dayDateTime.toString()}"
    }

    // Integer part of the value's decimal string
    fun getCentimetersOnly() = value.toString().split(Regex("\\.")).dropLastWhile { it.isEmpty() }[0].toInt()

    // Digits after the decimal point of the value's decimal string
    fun getDecimetersOnly() = value.toString().split(Regex("\\.")).dropLastWhile { it.isEmpty() }[1].toInt()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        day.writeToParcel(parcel, flags)
        // The 0/1 flag records whether an end day follows, so the reader knows whether to read a
        // second Date.
        if (rangeEndDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rangeEndDay.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Waist> {
            override fun createFromParcel(parcel: Parcel): Waist {
                // Arguments are evaluated left to right, which keeps the reads in the order
                // writeToParcel wrote them.
                return Waist(
                        parcel.readFloat(),
                        Date.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Date.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            override fun newArray(size: Int): Array<Waist?> {
                return arrayOfNulls(size)
            }
        }
    }
}
