/*
 * Holds a screen's width, height and densityDpi so they can cross a Parcel. writeToParcel writes
 * the three ints as width, height, densityDpi, and createFromParcel reads them back by position,
 * so both sides must keep that order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class ScreenResolution(
        val width: Int,
        val height: Int,
        val densityDpi: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenResolution> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
        out.writeInt(densityDpi)
    }

    class Creator : Parcelable.Creator<ScreenResolution> {
        /**
         * Kotlin evaluates arguments left to right, so the three reads fill width, height and
         * densityDpi in turn.
         */
        override fun createFromParcel(parcel: Parcel): ScreenResolution =
                ScreenResolution(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<ScreenResolution?> = arrayOfNulls(size)
    }
}
