/*
 * Enumerates the rejoin options YES, NO and ONLY_AFTER_CANCEL, plus UNKNOWN, and parcels each by
 * its constant name. Reordering the constants keeps parcels readable, but renaming one does not.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcel
import android.os.Parcelable

enum class ChallengeRejoinOption : Parcelable {
    UNKNOWN,
    YES,
    NO,
    ONLY_AFTER_CANCEL;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    @Suppress("unused")
    companion object {
        /**
         * Parses text leniently: any string that names no constant, including one in the wrong
         * case, becomes UNKNOWN.
         */
        fun fromString(string: String) = runCatching { valueOf(string) }.getOrDefault(UNKNOWN)

        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeRejoinOption> =
            object : Parcelable.Creator<ChallengeRejoinOption> {
                override fun createFromParcel(parcel: Parcel): ChallengeRejoinOption =
                    ChallengeRejoinOption.valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<ChallengeRejoinOption?> = arrayOfNulls(size)
            }
    }
}
