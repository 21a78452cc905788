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
         * goalDelta is added back to the target. For example, a target of 80 with a delta of 5
         * gives a starting weight of 85.
         */
        fun startingWeight(): Float = targetUserWeight + goalDelta

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Goal> = object : Parcelable.Creator<Goal> {
                override fun createFromParcel(p0: Parcel): Goal {
                    // Reads fields in exactly the order writeToParcel writes them. Nullable values
                    // carry a leading 1/0 flag, so any added, removed or reordered field must
                    // change on both sides.
                    return Goal(
                            if (p0.readInt() == 0) null else p0.readLong(),
                            p0.readInt() != 0,
                            p0.readInt() != 0,
                            p0.readInt() != 0,
                            p0.readFloat(),
                            GoalType.CREATOR.createFromParcel(p0),
                            p0.readFloat(),
                            p0.readFloat(),
                            if (p0.readInt() == 0) null else Date.CREATOR.createFromParcel(p0),
                            if (p0.readInt() == 0) null else Date.CREATOR.createFromParcel(p0),
                            if (p0.readInt() == 0) null else Date.CREATOR.createFromParcel(p0)
                    )
                }

                override fun newArray(p0: Int): Array<Goal?> {
                    return arrayOfNulls(p0)
                }

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            // Writes 1 and then the id when present, or 0 alone. createFromParcel checks this flag
            // before reading the long.
            id?.let {
                p0.writeInt(1)
                p0.writeLong(it)
            } ?: p0.writeInt(0)
            p0.writeInt(if (achieved) 1 else 0)
            p0.writeInt(if (confirmedByUser) 1 else 0)
            p0.writeInt(if (finalGoal) 1 else 0)
            p0.writeFloat(goalDelta)
            type.writeToParcel(p0, p1)
            p0.writeFloat(targetDelta)
            p0.writeFloat(targetUserWeight)
            estimatedEndDate?.let {
                p0.writeInt(1)
                it.writeToParcel(p0, p1)

            } ?: p0.writeInt(0)
            expectedEndDate?.let {
                p0.writeInt(1)
                it.writeToParcel(p0, p1)

            } ?: p0.writeInt(0)
            dateAchieved?.let {
                p0.writeInt(1)
                it.writeToParcel(p0, p1)

            } ?: p0.writeInt(0)
        }

    }

    enum class GoalType : Parcelable {
        KILOS, PERCENT;

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GoalType> = object : Parcelable.Creator<GoalType> {
                override fun createFromParcel(p0: Parcel): GoalType {
                    // The type is stored by name, so valueOf throws if the name read matches no
                    // constant, as happens after a rename.
                    return GoalType.valueOf(p0.readString()!!)
                }

                override fun newArray(p0: Int): Array<GoalType?> {
                    return arrayOfNulls(p0)
                }

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeString(this.name)
        }
    }


    fun getWeightLossGoalsCount() = goals.count { it.type == GoalType.KILOS }

    /**
     * Prefers the first unachieved goal that has an estimated end date, then falls back to the
     * first final goal. Returns null when neither exists, including for an empty list.
     */
    fun getOngoingWeightGoal(): Goal? =
            goals.firstOrNull { !it.achieved && it.estimatedEndDate != null } ?: goals.firstOrNull { it.finalGoal }

    fun goals(achieved: Boolean) = goals.filter { it.achieved == achieved }

    fun getKiloWeightLossGoals() =
            goals.filter { it.type == GoalType.KILOS }

    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        // The count goes first so createFromParcel knows how many goals to read back.
        p0.writeInt(goals.size)
        goals.forEach { it.writeToParcel(p0, p1) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartialGoals> = object : Parcelable.Creator<PartialGoals> {
            override fun createFromParcel(p0: Parcel): PartialGoals {
                return PartialGoals(List(p0.readInt()) {
                    Goal.CREATOR.createFromParcel(p0)
                })
            }

            override fun newArray(p0: Int): Array<PartialGoals?> {
                return arrayOfNulls(p0)
            }

        }
    }
}
