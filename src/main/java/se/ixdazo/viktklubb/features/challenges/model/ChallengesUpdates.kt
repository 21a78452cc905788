/*
 * Holds a batch of challenge updates, offers lookups that pick out a completed, step-completed or
 * failed update, and parcels the list as a size followed by each update.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ChallengesUpdates(val updates: List<ChallengeUpdate> = emptyList()) : Parcelable {

    fun isEmpty() = updates.isEmpty()

    fun isNotEmpty() = updates.isNotEmpty()

    /**
     * Among the updates whose challenge is COMPLETED, returns the one with the most completed
     * steps, or null when none qualifies. For example, two completed updates with 3 and 5 steps
     * give the one with 5.
     */
    fun findChallengeCompletedUpdate(): ChallengeUpdate? {
        return updates
            .filter { it.challengeState == ChallengeState.COMPLETED }
            .maxByOrNull { it.completedChallengeSteps }
    }

    fun findChallengeStepCompletedUpdate(): ChallengeUpdate? {
        // Unlike the completed-challenge lookup, this one and the failed lookup take the first
        // match in list order.
        return updates.firstOrNull { it.challengeStepState == ChallengeStepState.COMPLETED }
    }

    fun findChallengeFailedUpdate(): ChallengeUpdate? {
        return updates.firstOrNull { it.challengeState == ChallengeState.FAILED }
    }

    constructor(parcel: Parcel) : this(parcel.run {
        val size = parcel.readInt()
        (0 until size).map {
            parcelableCreator<ChallengeUpdate>().createFromParcel(this)
        }
    })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(updates.size)
            updates.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents() = 0

    companion object {
        fun empty() = ChallengesUpdates()

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChallengesUpdates> {
            override fun createFromParcel(parcel: Parcel) = ChallengesUpdates(parcel)
            override fun newArray(size: Int): Array<ChallengesUpdates?> = arrayOfNulls(size)
        }
    }
}
