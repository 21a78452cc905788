/*
 * Carries a health-consent-required API error, made of a status code and a flag for whether the
 * user already exists, through an Android Parcel. The outer writeToParcel writes the status string
 * and then hands the same parcel to the nested info's writeToParcel. The outer CREATOR reads back
 * in that order by calling the nested CREATOR directly on the same parcel. Both classes must
 * therefore change their write and read sides together.
 */
package se.ixdazo.viktklubb.features.error

import android.os.Parcel
import android.os.Parcelable

data class HealthConsentRequiredErrorResponse(
    val apiStatusCode: String,
    val apiStatusCodeInfo: ApiStatusCodeInfo) : Parcelable {

    data class ApiStatusCodeInfo(
        val existingUser: Boolean) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The Boolean is stored as an int, 1 for true and 0 for false; createFromParcel maps
            // any non-zero value back to true.
            out.writeInt(if (existingUser) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ApiStatusCodeInfo> = object :
                Parcelable.Creator<ApiStatusCodeInfo> {
                override fun createFromParcel(parcel: Parcel): ApiStatusCodeInfo {
                    return ApiStatusCodeInfo(
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ApiStatusCodeInfo?> = arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(apiStatusCode)
        // Nested info is written inline, without a class name
        apiStatusCodeInfo.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HealthConsentRequiredErrorResponse> =
            object : Parcelable.Creator<HealthConsentRequiredErrorResponse> {
                override fun createFromParcel(parcel: Parcel): HealthConsentRequiredErrorResponse {
                    // Reads must mirror the write order, string first and then the nested int;
                    // readString()!! throws if that slot holds null.
                    return HealthConsentRequiredErrorResponse(
                        parcel.readString()!!,
                        ApiStatusCodeInfo.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<HealthConsentRequiredErrorResponse?> =
                    arrayOfNulls(size)
            }
    }
}
