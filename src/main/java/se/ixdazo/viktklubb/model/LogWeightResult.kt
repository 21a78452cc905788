/*
 * Bundles the outcome of logging a weight (goal achievements, received gratifications, recommended
 * kcal status and total weight lost) into one Parcelable. writeToParcel and the CREATOR must stay
 * in lockstep: a count, then each achievement, then the two nested objects written raw, then a
 * trailing float.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.features.achievements.GoalAchievement
import kotlinx.parcelize.parcelableCreator

data class LogWeightResult(
    val achievements: List<GoalAchievement>,
    val receivedGratifications: ReceivedGratifications,
    val recommendedKcalStatus: RecommendedKcalStatus,
    val totalWeightLostDuringProgram: Float = 0f
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(achievements.size)
        // writeParcelable records the class along with the data, so the reader has to use
        // readParcelable with a class loader rather than a creator.
        achievements.forEach { dest.writeParcelable(it, flags) }
        receivedGratifications.writeToParcel(dest, flags)
        recommendedKcalStatus.writeToParcel(dest, flags)
        dest.writeFloat(totalWeightLostDuringProgram)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LogWeightResult> {
            override fun createFromParcel(parcel: Parcel): LogWeightResult {
                val size = parcel.readInt()
                // A count of 0 gives the empty range 1..0 and an empty list, while a count of 3
                // reads three entries.
                val achievements = (1..size).map {
                    parcel.readParcelable<GoalAchievement>(LogWeightResult::class.java.classLoader)
                } as List<GoalAchievement>
                return LogWeightResult(
                    achievements = achievements,
                    receivedGratifications = parcelableCreator<ReceivedGratifications>().createFromParcel(parcel),
                    recommendedKcalStatus = RecommendedKcalStatus.CREATOR.createFromParcel(parcel),
                    totalWeightLostDuringProgram = parcel.readFloat()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LogWeightResult?>(size)
        }
    }
}
