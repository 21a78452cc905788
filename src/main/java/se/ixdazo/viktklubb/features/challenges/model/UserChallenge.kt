/*
 * Describes one user's challenge with its dates, state and steps, and parcels it field by field.
 * The constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * change together.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcel
import android.os.Parcelable

import se.ixdazo.viktklubb.model.Date

data class UserChallenge(
    val id: Int,
    val achievedDate: Date?,
    val startingDate: Date,
    val state: ChallengeState,
    val steps: List<UserChallengeStep>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        achievedDate = if (parcel.readInt() == 0) null else Date.CREATOR.createFromParcel(parcel),
        startingDate = Date.CREATOR.createFromParcel(parcel),
        state = ChallengeState.CREATOR.createFromParcel(parcel),
        steps = parcel.run {
            val size = readInt()
            (0 until size).map {
                UserChallengeStep.CREATOR.createFromParcel(this)
            }
        })

    /**
     * Sums the repetitions done across all steps, so it counts repetitions rather than steps. For
     * example, steps with 2 and 3 done give 5.
     */
    val stepsCompletedCount: Int
        get() = steps.sumOf { it.doneRepetitions }

    /**
     * Total repetitions required over all steps, the counterpart of stepsCompletedCount. For
     * example, steps requiring 3 and 4 give 7.
     */
    val stepsCount: Int
        get() = steps.sumOf { it.challengeStep.requiredRepetitions }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            achievedDate?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }
            startingDate.writeToParcel(this, flags)
            state.writeToParcel(this, flags)
            writeInt(steps.size)
            steps.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserChallenge> {
        override fun createFromParcel(parcel: Parcel) = UserChallenge(parcel)
        override fun newArray(size: Int): Array<UserChallenge?> = arrayOfNulls(size)
    }
}
