/*
 * Enumerates the states a user's challenge attempt can be in and parcels each one by its constant
 * name.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcel
import android.os.Parcelable

enum class ChallengeState : Parcelable {
    UNKNOWN,
    INACTIVE,
    PENDING,
    ONGOING,
    COMPLETED,
    FAILED,
    CANCELLED,
    RETROACTIVE_LOG;

    /**
     * True for every state except FAILED and CANCELLED, so UNKNOWN and INACTIVE also count.
     */
    fun isNotFailedOrCancelled() = this != FAILED && this != CANCELLED

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    @Suppress("unused")
    companion object {
        /**
         * runCatching turns the exception valueOf throws for an unknown string into UNKNOWN.
         */
        fun fromString(string: String) = runCatching { valueOf(string) }.getOrDefault(UNKNOWN)

        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeState> =
            object : Parcelable.Creator<ChallengeState> {
                override fun createFromParcel(parcel: Parcel): ChallengeState =
                    valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<ChallengeState?> = arrayOfNulls(size)
            }
    }
}
