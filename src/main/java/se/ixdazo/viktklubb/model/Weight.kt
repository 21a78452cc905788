/*
 * Holds one body-weight measurement with its day and an optional range end day, parcelled as the
 * float value, the day, a 0/1 flag and then the end day only when the flag is 1. As a data class
 * it compares by value over its three constructor fields.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

import se.ixdazo.viktklubb.core.extensions.toParcelableDate

data class Weight @JvmOverloads constructor(
    override val value: Float,
    override val day: Date,
    override val rangeEndDay: Date? = null
) : BodyMeasurement {
    override val type: BodyMeasurementType
        get() = BodyMeasurementType.WEIGHT

    override val dayDateTime: DateTime
        get() = day.dateTime

    override fun toString(): String {
        // Prints the Date itself rather than its DateTime.
        return "${this::class.java.simpleName}: $value, $day"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        day.writeToParcel(parcel, flags)
        // A 1 is followed by the end day, while a 0 ends the record; the readInt check in
        // createFromParcel relies on this.
        if (rangeEndDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rangeEndDay.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Weight> {
            override fun createFromParcel(parcel: Parcel): Weight {
                return Weight(
                    parcel.readFloat(),
                    Date.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Date.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Weight?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Gives a fallback of 100.0 with the current moment as its day, converted through
         * toParcelableDate.
         */
        fun defaultWeight() = Weight(value = 100.0f, day = DateTime.now().toParcelableDate())
    }
}
