/*
 * Wraps a list of challenge summaries so it can pass through an Android Parcel, written as a count
 * followed by each element in order.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcel
import android.os.Parcelable

data class Challenges(val challenges: List<ChallengeGeneralInfo> = emptyList()) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.run {
        // The count written first by writeToParcel says how many elements to read back, so a count
        // of zero gives an empty list.
        val size = readInt()
        (0 until size).map {
            ChallengeGeneralInfo.CREATOR.createFromParcel(this)
        }
    })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(challenges.size)
            challenges.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Challenges> {
        override fun createFromParcel(parcel: Parcel) = Challenges(parcel)
        override fun newArray(size: Int): Array<Challenges?> = arrayOfNulls(size)
    }
}
