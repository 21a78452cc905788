/*
 * Carries one trend code between Android components through a Parcel, written and read as a single
 * int. The Trend object holds the known codes, and SAME_AS_BEFORE shares the value 0 with DEFAULT.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class RecommendedKcalStatus(val trend: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedKcalStatus> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(trend)
    }

    object Trend {
        const val DEFAULT = 0
        const val SAME_AS_BEFORE = DEFAULT
        const val SAME_AS_BEFORE_MINIMAL = 1
        const val LOWER_THAN_BEFORE = 2
    }

    class Creator : Parcelable.Creator<RecommendedKcalStatus> {
        /**
         * Reads back the single int that writeToParcel wrote, and accepts any int, not only the
         * Trend codes.
         */
        override fun createFromParcel(parcel: Parcel): RecommendedKcalStatus =
                RecommendedKcalStatus(parcel.readInt())

        override fun newArray(size: Int): Array<RecommendedKcalStatus?> = arrayOfNulls(size)
    }
}
