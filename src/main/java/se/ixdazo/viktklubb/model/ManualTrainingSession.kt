/*
 * Holds one manually entered training session as an immutable value that can be passed between
 * Android components through a Parcel. Equality rests on id and trainingId alone, while ordering
 * follows name, so sorting and set membership use different fields. writeToParcel and CREATOR form
 * a pair that must write and read the fourteen fields in the same order. newInstance builds a
 * blank session for a given training.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class ManualTrainingSession(
    override val id: Long,
    override val trainingId: Long,
    override val name: String,
    override val kcal: Float,
    override val durationMinutes: Int,
    override val addsToDailyKcalBudget: Boolean = false,
    override val sourcePlatform: String? = null,

    val sets: Int,
    val reps: Int,
    val kg: Int,
    val met: Float,
    val strengthOrStretch: Boolean,
    val type: String? = null,

    private val source: String? = null,
) : TrainingSession(), Parcelable, Comparable<ManualTrainingSession> {

    /**
     * True only when both duration and reps are zero; for example, 0 minutes with 10 reps gives
     * false.
     */
    val quickLogItem: Boolean
        get() = durationMinutes == 0 && reps == 0

    /**
     * Falls back to a fixed identifier string when no source was given, so callers always get a
     * non-null value.
     */
    val externalActivitySource: String
        get() = source ?: "google.fit.unknown.source"

    /**
     * Two sessions with equal id and trainingId are equal even if name, kcal or any other field
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        return other is ManualTrainingSession && other.id == this.id && other.trainingId == this.trainingId
    }

    /**
     * Hashes the two ids joined as text, so id 12 and trainingId 3 hash the string "123"; equal
     * sessions therefore always get equal hashes.
     */
    override fun hashCode(): Int {
        return "$id${trainingId}".hashCode()
    }

    /**
     * Orders by name with String.compareTo, which compares character codes, so uppercase names
     * sort before lowercase ones.
     */
    override fun compareTo(other: ManualTrainingSession) = name.compareTo(other.name)

    override fun describeContents() = 0

    /**
     * Booleans go out as 1 or 0 ints; this order must match createFromParcel field for field, or
     * every later value is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeLong(trainingId)
            writeString(name)
            writeFloat(kcal)
            writeInt(durationMinutes)
            writeInt(if (addsToDailyKcalBudget) 1 else 0)
            writeString(sourcePlatform)
            writeInt(sets)
            writeInt(reps)
            writeInt(kg)
            writeFloat(met)
            writeInt(if (strengthOrStretch) 1 else 0)
            writeString(type)
            writeString(source)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ManualTrainingSession> {
            // name is never null in this class, so the !! holds for parcels written by
            // writeToParcel; any nonzero int is read back as true.
            override fun createFromParcel(parcel: Parcel): ManualTrainingSession {
                return ManualTrainingSession(
                    id = parcel.readLong(),
                    trainingId = parcel.readLong(),
                    name = parcel.readString()!!,
                    kcal = parcel.readFloat(),
                    durationMinutes = parcel.readInt(),
                    addsToDailyKcalBudget = parcel.readInt() != 0,
                    sourcePlatform = parcel.readString(),
                    sets = parcel.readInt(),
                    reps = parcel.readInt(),
                    kg = parcel.readInt(),
                    met = parcel.readFloat(),
                    strengthOrStretch = parcel.readInt() != 0,
                    type = parcel.readString(),
                    source = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ManualTrainingSession?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * With durationMinutes and reps both zero, a fresh instance reports quickLogItem as true.
         */
        fun newInstance(trainingId: Long): ManualTrainingSession {
            return ManualTrainingSession(
                id = -1L,
                trainingId = trainingId,
                name = "",
                kcal = 0f,
                durationMinutes = 0,
                addsToDailyKcalBudget = false,
                sourcePlatform = null,
                sets = 0,
                reps = 0,
                kg = 0,
                met = 0f,
                strengthOrStretch = false,
                type = null,
                source = null
            )
        }
    }
}
