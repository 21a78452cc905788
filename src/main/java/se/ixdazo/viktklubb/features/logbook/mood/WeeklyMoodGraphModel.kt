/*
 * Holds one week's mood ratings keyed by date, with a null value meaning a day without a rating,
 * and parcels them by hand; the Parcel constructor must read exactly what writeToParcel writes, in
 * the same order.
 */
package se.ixdazo.viktklubb.features.logbook.mood

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.model.Date
import kotlinx.parcelize.parcelableCreator

data class WeeklyMoodGraphModel(
    val ratings: Map<Date, SmileyRating?>
) : Parcelable {

    // True when no day has a rating
    val isEmpty: Boolean
        get() = ratings.values.all { it == null }

    /**
     * Reads a count, then for each entry a Date, a 1/0 null flag, and a rating only after a 1.
     * mutableMapOf keeps insertion order, so {d1: GOOD, d2: null} written as 2, d1, 1, GOOD, d2, 0
     * comes back in that order.
     */
    constructor(parcel: Parcel) : this(
        mutableMapOf<Date, SmileyRating?>().apply {
            repeat(parcel.readInt()) {
                put(
                    Date.CREATOR.createFromParcel(parcel),
                    let {
                        if (parcel.readInt() == 0) return@let null
                        return@let parcelableCreator<SmileyRating>().createFromParcel(parcel)
                    }
                )
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ratings.size)
        ratings.forEach { entry ->
            entry.key.writeToParcel(parcel, flags)
            entry.value?.let { rating ->
                parcel.writeInt(1) // Not null
                rating.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0) // Null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun empty() = WeeklyMoodGraphModel(ratings = emptyMap())

        @JvmField
        val CREATOR: Parcelable.Creator<WeeklyMoodGraphModel> =
            object : Parcelable.Creator<WeeklyMoodGraphModel> {
                override fun createFromParcel(parcel: Parcel) = WeeklyMoodGraphModel(parcel)

                override fun newArray(size: Int) = arrayOfNulls<WeeklyMoodGraphModel>(size)
            }
    }
}
