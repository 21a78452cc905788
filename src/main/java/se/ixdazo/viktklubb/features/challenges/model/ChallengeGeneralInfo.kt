/*
 * Summarizes a user's history with one challenge (latest attempts, counts, settings and steps) and
 * makes it Parcelable. Each nullable field is written as a 0/1 presence int, followed by the value
 * only when present. The step list is written as a count followed by each step. createFromParcel
 * must read in exactly the order writeToParcel writes. Two derived properties choose which attempt
 * to show.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ChallengeGeneralInfo(
    val latestAttempt: UserChallenge?,
    val latestSuccessfulAttempt: UserChallenge?,
    val numberOfAttempts: Int,
    val numberOfSuccessfulAttempts: Int,
    val challengeId: Int,
    val challengeName: ChallengeName,
    val daysDuration: Int?,
    val rejoinAllowed: ChallengeRejoinOption,
    val active: Boolean,
    val challengeSteps: List<ChallengeStep>,
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeGeneralInfo> =
            object : Parcelable.Creator<ChallengeGeneralInfo> {
                override fun createFromParcel(parcel: Parcel): ChallengeGeneralInfo =
                    ChallengeGeneralInfo(
                        latestAttempt = if (parcel.readInt() == 0) null else UserChallenge.CREATOR.createFromParcel(parcel),
                        latestSuccessfulAttempt = if (parcel.readInt() == 0) null else UserChallenge.CREATOR.createFromParcel(parcel),
                        numberOfAttempts = parcel.readInt(),
                        numberOfSuccessfulAttempts = parcel.readInt(),
                        challengeId = parcel.readInt(),
                        challengeName = ChallengeName.CREATOR.createFromParcel(parcel),
                        daysDuration = if (parcel.readInt() != 0) parcel.readInt() else null,
                        rejoinAllowed = ChallengeRejoinOption.CREATOR.createFromParcel(parcel),
                        active = parcel.readInt() != 0,
                        // Step count followed by each step, matching writeToParcel
                        challengeSteps = List(parcel.readInt()) { parcelableCreator<ChallengeStep>().createFromParcel(parcel) },
                    )

                override fun newArray(size: Int): Array<ChallengeGeneralInfo?> = arrayOfNulls(size)
            }
    }

    /**
     * Falls back to the latest successful attempt only when latestAttempt is null.
     */
    val latestChallenge: UserChallenge?
        get() = latestAttempt ?: latestSuccessfulAttempt

    /**
     * Returns latestChallenge unless its state is CANCELLED, in which case it gives null; a null
     * latestChallenge also gives null.
     */
    val latestVisibleChallenge: UserChallenge?
        get() = latestChallenge.takeIf { it?.state != ChallengeState.CANCELLED }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (latestAttempt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            latestAttempt.writeToParcel(parcel, flags)
        }
        if (latestSuccessfulAttempt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            latestSuccessfulAttempt.writeToParcel(parcel, flags)
        }
        parcel.writeInt(numberOfAttempts)
        parcel.writeInt(numberOfSuccessfulAttempts)
        parcel.writeInt(challengeId)
        challengeName.writeToParcel(parcel, flags)
        if (daysDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(daysDuration)
        }
        rejoinAllowed.writeToParcel(parcel, flags)
        parcel.writeInt(if (active) 1 else 0)
        // The count comes first so the reader knows how many steps to build; an empty list writes
        // just 0.
        parcel.writeInt(challengeSteps.size)
        challengeSteps.forEach { step ->
            step.writeToParcel(parcel, flags)
        }
    }
}
