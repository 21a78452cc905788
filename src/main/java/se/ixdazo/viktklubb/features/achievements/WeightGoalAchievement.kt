/*
 * Holds the numbers for a reached weight goal and its importance level, and derives first, partial
 * and final flags from that level. The four fields travel between Android components by being
 * written to and read from a Parcel.
 */
package se.ixdazo.viktklubb.features.achievements

import android.os.Parcel
import android.os.Parcelable

data class WeightGoalAchievement(
    val targetDelta: Float,
    val targetUserWeight: Float,
    val weightLostSoFar: Float,
    // 0 = first goal, 1 = partial goal, 2 = final goal
    val importance: Int,
) : GoalAchievement() {
    val first: Boolean
        get() = importance == AchievementImportance.FIRST

    /**
     * An achievement with FIRST importance reports both first and partial.
     */
    val partial: Boolean
        get() = importance == AchievementImportance.FIRST || importance == AchievementImportance.ANOTHER_PARTIAL

    val final: Boolean
        get() = importance == AchievementImportance.FINAL

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Fields are written in this fixed order, and createFromParcel reads them back in the same
        // order, so any reorder or new field must change both.
        parcel.writeFloat(targetDelta)
        parcel.writeFloat(targetUserWeight)
        parcel.writeFloat(weightLostSoFar)
        parcel.writeInt(importance)
    }

    class Creator : Parcelable.Creator<WeightGoalAchievement> {
        override fun createFromParcel(parcel: Parcel) =
            WeightGoalAchievement(
                targetDelta = parcel.readFloat(),
                targetUserWeight = parcel.readFloat(),
                weightLostSoFar = parcel.readFloat(),
                importance = parcel.readInt(),
            )

        override fun newArray(size: Int) = arrayOfNulls<WeightGoalAchievement?>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable handling
         * looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WeightGoalAchievement> = Creator()
    }
}
