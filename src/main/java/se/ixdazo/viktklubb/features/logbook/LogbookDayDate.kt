/*
 * Pairs a date with the reason it was chosen, and makes the pair Parcelable by writing the date
 * first and then the source's enum name.
 */
package se.ixdazo.viktklubb.features.logbook

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.model.Date

data class LogbookDayDate(val date: Date, val source: Source) : Parcelable {

    enum class Source {
        INITIAL_STATE,
        CALENDAR_BAR_SWIPE,
        CALENDAR_BAR_TAP,
        CALENDAR_PICKER,
        COPIED_MEAL,
        BEST_BALANCED_DAY,
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        date.writeToParcel(parcel, flags)
        parcel.writeString(source.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LogbookDayDate> = object : Parcelable.Creator<LogbookDayDate> {
            override fun createFromParcel(parcel: Parcel): LogbookDayDate {
                return LogbookDayDate(
                    Date.CREATOR.createFromParcel(parcel),
                    Source.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<LogbookDayDate?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a value for the current date, with INITIAL_STATE as its source.
         */
        fun initialState() = LogbookDayDate(Date.now(), Source.INITIAL_STATE)
    }
}
