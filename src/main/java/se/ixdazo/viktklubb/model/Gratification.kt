/*
 * Holds one earned reward event (its type, two dates, priority, pending flag and optional
 * measurement differences) and passes it through Android Parcels. writeToParcel and
 * Creator.createFromParcel must stay in lockstep. The type is written by enum name, and both dates
 * delegate to Date's own parcel code. The pending flag becomes an int, and each nullable field is
 * preceded by a 0/1 presence flag. Adding or reordering a field needs the same change on both
 * sides, or every later read is shifted.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class Gratification(
        val gratificationType: Gratification.Type,
        val applicableDate: Date,
        val displayDate: Date,
        val priority: Int,
        val pending: Boolean,
        val completedLoggedDays: Int? = null,
        val weightDifference: Float? = null,
        val waistDifference: Float? = null
) : Parcelable {

    /**
     * Constants are parcelled by name, so renaming one makes valueOf throw
     * IllegalArgumentException when reading a parcel written with the old name.
     */
    enum class Type {
        UNKNOWN,
        FIRST_LOGGED_DAY_COMPLETED,
        LOGGED_WEEK_COMPLETED,
        FIRST_LOGGED_WEEK_COMPLETED,
        LOGGED_MONTH_COMPLETED,
        FIRST_LOGGED_MONTH_COMPLETED,
        FIRST_FOOD_LOGGED,
        FOOD_LOGGED_MATCHING_KCAL_INTAKE,
        FOOD_LOGGED_AFTER_BREAK,
        FOOD_LOGGED_MATCHING_OR_EXCEEDING_PROTEINS,
        FOOD_LOGGED_EXCEEDING_KCAL_INTAKE,
        WEIGHT_LOGGED_AFTER_BREAK,
        FIRST_WEIGHT_LOGGED,
        FIRST_KG_LOST,
        ALMOST_NEXT_PARTIAL_GOAL,
        WEIGHT_LOGGED_LOWER_THAN_PREVIOUSLY,
        FIRST_LOGGED_EXERCISE,
        EXERCISE_LOGGED_AFTER_BREAK,
        EXERCISE_LOGGED_SECOND_TIME_IN_ONE_WEEK,
        EXERCISE_LOGGED_THIRD_TIME_IN_ONE_WEEK,
        EXERCISE_LOGGED_FOR_THE_20_TH_TIME,
        EXERCISE_DAILY_TIME_RECORD,
        EXERCISE_DAILY_KCAL_RECORD,
        FIRST_WAIST_LOGGED,
        WAIST_LOGGED_AFTER_BREAK,
        WAIST_LOGGED_LOWER_THAN_PREVIOUSLY,
        FIRST_MONTH_OF_PROGRAM
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gratificationType.name)
        applicableDate.writeToParcel(parcel, flags)
        displayDate.writeToParcel(parcel, flags)
        parcel.writeInt(priority)
        parcel.writeInt(if (pending) 1 else 0)

        // Presence flag: 0 means null and no value follows, 1 means the value follows. For
        // example, completedLoggedDays = 7 writes 1 then 7, while null writes only 0.
        if (completedLoggedDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completedLoggedDays)
        }

        if (weightDifference == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(weightDifference)
        }

        if (waistDifference == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(waistDifference)
        }
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Builds a sample with both dates from Date.now(), priority 10, not pending, and every
         * optional difference left null.
         */
        fun mock(type: Type) = Gratification(type, Date.now(), Date.now(), priority = 10, pending = false)

        @JvmField
        val CREATOR: Parcelable.Creator<Gratification> = Creator()
    }

    class Creator : Parcelable.Creator<Gratification> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; the !! throws if the type
         * string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): Gratification = Gratification(
                Type.valueOf(parcel.readString()!!),
                Date.CREATOR.createFromParcel(parcel),
                Date.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
        )

        override fun newArray(size: Int): Array<Gratification?> = arrayOfNulls(size)
    }
}
