/*
 * Holds a start date and a list of weekdays, and writes them to an Android Parcel as the date,
 * then a count, then each day.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class KcalRestriction(val startDate: Date, val days: List<Weekday>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KcalRestriction> = object : Parcelable.Creator<KcalRestriction> {
            override fun createFromParcel(source: Parcel): KcalRestriction {
                return source.run {
                    KcalRestriction(
                            startDate = Date.CREATOR.createFromParcel(source),
                            days = mutableListOf<Weekday>()
                                    .apply {
                                        // The count written before the days says how many Weekday
                                        // entries to read; a count of 0 gives an empty list.
                                        repeat(readInt()) {
                                            add(Weekday.CREATOR.createFromParcel(source))
                                        }
                                    }
                    )
                }
            }

            override fun newArray(size: Int): Array<KcalRestriction?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            startDate.writeToParcel(dest, flags)
            // The size must come before the days so the reader knows how many follow; moving it
            // would make createFromParcel misread the parcel.
            writeInt(days.size)
            days.forEach { day ->
                day.writeToParcel(dest, flags)
            }
        }
    }
}
