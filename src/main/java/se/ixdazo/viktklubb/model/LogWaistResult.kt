/*
 * Carries the ReceivedGratifications returned after a waist measurement is logged across Parcel
 * boundaries, handing both writing and reading to that one nested object with no count or header
 * of its own.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LogWaistResult(
    val receivedGratifications: ReceivedGratifications
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        receivedGratifications.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LogWaistResult> {
            // Must mirror writeToParcel, which passes the parcel straight to the nested object's
            // writeToParcel, so its creator is called directly rather than readParcelable.
            override fun createFromParcel(parcel: Parcel) =
                LogWaistResult(
                    receivedGratifications = parcelableCreator<ReceivedGratifications>().createFromParcel(
                        parcel
                    )
                )

            override fun newArray(size: Int) = arrayOfNulls<LogWaistResult?>(size)
        }
    }
}
