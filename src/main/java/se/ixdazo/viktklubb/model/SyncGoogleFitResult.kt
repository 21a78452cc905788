/*
 * Wraps the gratifications from a Google Fit sync so they can cross a Parcel. writeToParcel adds
 * no fields of its own. ReceivedGratifications writes itself, and createFromParcel reads the same
 * data through that class's CREATOR, which parcelableCreator looks up.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SyncGoogleFitResult(
        val gratifications: ReceivedGratifications
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncGoogleFitResult> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No marker or length goes before the data, so the reading side must expect exactly
        // ReceivedGratifications' layout.
        gratifications.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<SyncGoogleFitResult> {
        override fun createFromParcel(parcel: Parcel): SyncGoogleFitResult =
                SyncGoogleFitResult(parcelableCreator<ReceivedGratifications>().createFromParcel(parcel))

        override fun newArray(size: Int): Array<SyncGoogleFitResult?> = arrayOfNulls(size)
    }
}
