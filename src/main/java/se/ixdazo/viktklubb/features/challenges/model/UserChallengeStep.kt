/*
 * Records a user's progress on one challenge step: its state, the repetitions done, the step
 * definition and, optionally, the dates of counted events. It is parcelled in a fixed field order
 * that the parcel constructor mirrors.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import se.ixdazo.viktklubb.model.Date
import kotlinx.parcelize.parcelableCreator

data class UserChallengeStep(
    val activityState: ChallengeStepState,
    val doneRepetitions: Int,
    val challengeStep: ChallengeStep,
    val countedEventDates: List<Date>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        activityState = parcelableCreator<ChallengeStepState>().createFromParcel(parcel),
        doneRepetitions = parcel.readInt(),
        challengeStep = parcelableCreator<ChallengeStep>().createFromParcel(parcel),
        countedEventDates = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.run {
                val size = readInt()
                (0 until size).map { Date.CREATOR.createFromParcel(this) }
            }
        }
    )

    /**
     * True only when the step state is COMPLETED, regardless of doneRepetitions.
     */
    val completed: Boolean
        get() = activityState == ChallengeStepState.COMPLETED

    fun isRepetitive() = challengeStep.isRepetitive

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            activityState.writeToParcel(this, flags)
            writeInt(doneRepetitions)
            challengeStep.writeToParcel(this, flags)
            parcel.run {
                // Writes the presence flag before the list so the constructor can tell null from
                // empty.
                countedEventDates?.let { list ->
                    writeInt(1)
                    writeInt(list.size)
                    list.forEach { it.writeToParcel(this, flags) }
                } ?: run {
                    writeInt(0)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserChallengeStep> {
        override fun createFromParcel(parcel: Parcel) = UserChallengeStep(parcel)
        override fun newArray(size: Int): Array<UserChallengeStep?> = arrayOfNulls(size)
    }
}
