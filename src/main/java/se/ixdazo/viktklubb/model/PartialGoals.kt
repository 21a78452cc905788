/*
 * Holds a list of weight goals and lets Android pass them between components as a Parcelable. Each
 * writeToParcel writes its fields in a fixed order, and the matching CREATOR must read them back
 * in exactly that order. Each nullable field is written as an int flag, 1 followed by the value or
 * 0 alone. PartialGoals writes the goal count and then each Goal, and each Goal hands its GoalType
 * off to be written as the constant's name. The helper methods filter or pick goals by type,
 * achieved state or final flag.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class PartialGoals(val goals: List<Goal>) : Parcelable {
    data class Goal(
            val id: Long? = null,
            val achieved: Boolean,
            val confirmedByUser: Boolean,
            val finalGoal: Boolean,
            val goalDelta: Float,
            val type: GoalType,
            val targetDelta: Float,
            val targetUserWeight: Float,
            val estimatedEndDate: Date?,
            val expectedEndDate: Date?,
            val dateAchieved: Date?
    ) : Parcelable {

        /**
         * Adds the remaining delta back to the target, so a target of 80 with a goalDelta of 5
         * gives a starting weight of 85.
         */
        fun startingWeight(): Float = targetUserWeight + goalDelta

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Goal> = object : Parcelable.Creator<Goal> {
                override fun createFromParcel(parcel: Parcel): Goal {
                    // Arguments follow writeToParcel's order, and each nullable is read only when
                    // its preceding flag int is non-zero, otherwise the position would shift for
                    // every later field.
                    return Goal(
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readFloat(),
                            GoalType.CREATOR.createFromParcel(parcel),
                            parcel.readFloat(),
                            parcel.readFloat(),
                            if (parcel.readInt() == 0) null else Date.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else Date.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else Date.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Goal?> {
                    return arrayOfNulls(size)
                }

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes 1 plus the value when id is set, or only 0 when it is null, so the reader can
         * tell whether a long follows.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            id?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: parcel.writeInt(0)
            parcel.writeInt(if (achieved) 1 else 0)
            parcel.writeInt(if (confirmedByUser) 1 else 0)
            parcel.writeInt(if (finalGoal) 1 else 0)
            parcel.writeFloat(goalDelta)
            // Writes the enum's name string inline, between the two floats, matching the read
            // position in createFromParcel.
            type.writeToParcel(parcel, flags)
            parcel.writeFloat(targetDelta)
            parcel.writeFloat(targetUserWeight)
            estimatedEndDate?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)

            } ?: parcel.writeInt(0)
            expectedEndDate?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)

            } ?: parcel.writeInt(0)
            dateAchieved?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)

            } ?: parcel.writeInt(0)
        }

    }

    enum class GoalType : Parcelable {
        KILOS, PERCENT;

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GoalType> = object : Parcelable.Creator<GoalType> {
                override fun createFromParcel(parcel: Parcel): GoalType {
                    // valueOf throws if the string matches no constant, and !! throws on a null
                    // string, so renaming a constant breaks reading parcels written with the old
                    // name.
                    return GoalType.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<GoalType?> {
                    return arrayOfNulls(size)
                }

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.name)
        }
    }


    /**
     * Only KILOS goals are counted, so PERCENT goals never add to the result.
     */
    fun getWeightLossGoalsCount() = goals.count { it.type == GoalType.KILOS }

    /**
     * Picks the first unachieved goal that has an estimated end date, then falls back to the first
     * final goal, and returns null when neither exists.
     */
    fun getOngoingWeightGoal(): Goal? =
            goals.firstOrNull { !it.achieved && it.estimatedEndDate != null } ?: goals.firstOrNull { it.finalGoal }

    /**
     * The filter keeps the goals' original list order.
     */
    fun goals(achieved: Boolean) = goals.filter { it.achieved == achieved }

    fun getKiloWeightLossGoals() =
            goals.filter { it.type == GoalType.KILOS }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that CREATOR knows how many Goal records to read back.
        parcel.writeInt(goals.size)
        goals.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartialGoals> = object : Parcelable.Creator<PartialGoals> {
            override fun createFromParcel(parcel: Parcel): PartialGoals {
                // List(n) runs the initializer once per index in order, so the goals are read back
                // one after another as they were written.
                return PartialGoals(List(parcel.readInt()) {
                    Goal.CREATOR.createFromParcel(parcel)
                })
            }

            override fun newArray(size: Int): Array<PartialGoals?> {
                return arrayOfNulls(size)
            }

        }
    }
}
