/*
 * Gives each day of the week a Monday-based index and sends a day through a Parcel as its constant
 * name, which CREATOR turns back into the same constant.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Days of the week as the API names them (MONDAY … SUNDAY); id counts from Monday = 0.
 */
enum class Weekday(val id: Int) : Parcelable {
    MONDAY(0),
    TUESDAY(1),
    WEDNESDAY(2),
    THURSDAY(3),
    FRIDAY(4),
    SATURDAY(5),
    SUNDAY(6);

    override fun describeContents() = 0

    /**
     * Only the name is written, so createFromParcel can rebuild the day with valueOf and needs no
     * index.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Weekday> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Weekday>(size)
        }

        fun allWeekdays(): List<Weekday> = entries

        /**
         * first throws NoSuchElementException for an index outside 0..6, such as 7 or -1.
         */
        fun fromIndex(index: Int): Weekday = entries.first { it.id == index }
    }
}
