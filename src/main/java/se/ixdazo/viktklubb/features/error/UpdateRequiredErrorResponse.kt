/*
 * Carries an update-required API error with a user message and an upgrade-offer flag through an
 * Android Parcel. writeToParcel writes the status code, message and flag, and createFromParcel
 * reads them back in that same order.
 */
package se.ixdazo.viktklubb.features.error

import android.os.Parcel
import android.os.Parcelable

data class UpdateRequiredErrorResponse(
    val apiStatusCode: String,
    val userMessage: String,
    val offerUpgradeOption: Boolean = true) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(apiStatusCode)
        out.writeString(userMessage)
        // Stored as 1 or 0, and on read any non-zero int becomes true, so the default of true
        // applies only to direct construction.
        out.writeInt(if (offerUpgradeOption) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateRequiredErrorResponse> =
            object : Parcelable.Creator<UpdateRequiredErrorResponse> {
                // Each readString()!! throws a NullPointerException if that string slot was
                // written as null.
                override fun createFromParcel(parcel: Parcel): UpdateRequiredErrorResponse {
                    return UpdateRequiredErrorResponse(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<UpdateRequiredErrorResponse?> = arrayOfNulls(
                    size)
            }
    }
}
