/*
 * Carries a challenge's name, description and steps for the UI, and parcels itself by hand. The
 * derived properties split the steps by their completed flag and are recomputed on every read.
 * writeToParcel writes the name, the description, the step count and then each step, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package se.ixdazo.viktklubb.features.challenges.getstarted.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepUIModel

data class GetStartedChallengeUIModel(
    val name: String,
    val description: String,
    val steps: List<ChallengeStepUIModel>
) : Parcelable {
    /**
     * For example, 5 steps with 2 completed give 2 here and 3 for stepsRemaining.
     */
    val stepsCompleted
        get() = steps.filter { it.completed }.size

    val stepsRemaining
        get() = steps.size - stepsCompleted

    val completedSteps
        get() = steps.filter { it.completed }

    val remainingSteps
        get() = steps.filter { !it.completed }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        // The count goes first so that createFromParcel knows how many steps to read before the
        // list ends.
        dest.writeInt(steps.size)
        steps.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetStartedChallengeUIModel> =
            object : Parcelable.Creator<GetStartedChallengeUIModel> {
                override fun createFromParcel(parcel: Parcel) = GetStartedChallengeUIModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        ArrayList<ChallengeStepUIModel>(size).also { list ->
                            for (i in 0 until size) {
                                // Reads each step with ChallengeStepUIModel's creator, which must
                                // match the layout that it.writeToParcel wrote.
                                list.add(parcelableCreator<ChallengeStepUIModel>().createFromParcel(parcel))
                            }
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<GetStartedChallengeUIModel?>(size)
            }
    }
}
