/*
 * Holds a user's weight plan, either losing or keeping weight, along with values derived from its
 * fields, and writes it to a Parcel by hand. writeToParcel and createFromParcel must handle the
 * fields in the same order. Each nullable field is preceded by an int flag, 1 when present and 0
 * when absent, and the restriction list also carries its size. The restriction-based properties
 * look only at the last entry of kcalRestrictions.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

data class WeightPlan(
    val startWeightKg: Float,
    val startWaistCm: Int,
    val desiredWeightKg: Float,
    val keepWeightMaxDeltaKg: Int,
    val planType: WeightPlanType,
    val startDate: Date,
    val dateAchieved: Date?,
    val estimatedEndDate: Date,
    val expectedEndDate: Date,
    val kcalRestrictions: List<KcalRestriction>?,
    val kcalRestrictedPerDay: Float,
    val kcalPerDay: Float,
    val paceKgPerWeek: Float,
    val allowedToUpdateStartWeight: Boolean
) : Parcelable {

    val isKeepWeight = planType == WeightPlanType.KEEP_WEIGHT

    val isLoseWeight = planType == WeightPlanType.LOSE_WEIGHT

    /**
     * Counts the days of the last restriction only, and gives 0 when the list is null or empty.
     */
    val kcalRestrictedDaysPerWeek get() = kcalRestrictions?.lastOrNull()?.days?.size ?: 0

    /**
     * A plan with an achievement date still counts as not achieved until that moment has passed.
     */
    fun isAchieved() = dateAchieved != null && dateAchieved.dateTime.isBeforeNow()

    /**
     * This is positive when the goal is below the start weight, e.g. a 90 kg start and an 82 kg
     * goal give 8.
     */
    val weightLossDelta: Float get() = startWeightKg - desiredWeightKg

    val kcalRestrictedDays: List<Weekday>? get() = this.kcalRestrictions?.lastOrNull()?.days

    /**
     * This is false when the list is null or empty, or when its last entry has no days.
     */
    val isKcalRestrictedDietPlan: Boolean get() = this.kcalRestrictions?.lastOrNull()?.days?.isNotEmpty() ?: false

    // Upper weight limit for keep-weight plans; null for other plan types
    val warningWeight get() = if (isKeepWeight) startWeightKg + keepWeightMaxDeltaKg else null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(startWeightKg)
        dest.writeInt(startWaistCm)
        dest.writeFloat(desiredWeightKg)
        dest.writeInt(keepWeightMaxDeltaKg)
        planType.writeToParcel(dest, flags)
        startDate.writeToParcel(dest, flags)
        // The flag tells createFromParcel whether a Date follows, so it knows whether to read one.
        dateAchieved.let {
            if (it != null) {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
        }
        estimatedEndDate.writeToParcel(dest, flags)
        expectedEndDate.writeToParcel(dest, flags)
        // Writes the flag, then the count, then each restriction, so the reader can repeat by that
        // count.
        kcalRestrictions.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { restriction -> restriction.writeToParcel(dest, flags) }
            } else {
                dest.writeInt(0)
            }
        }
        dest.writeFloat(kcalRestrictedPerDay)
        dest.writeFloat(kcalPerDay)
        dest.writeFloat(paceKgPerWeek)
        // The Boolean is stored as an int and read back as true for any nonzero value.
        dest.writeInt(if (allowedToUpdateStartWeight) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WeightPlan> {

        /**
         * Arguments are read by position in the order they were written, so reordering either side
         * shifts every later field.
         */
        override fun createFromParcel(source: Parcel) = WeightPlan(
            source.readFloat(),
            source.readInt(),
            source.readFloat(),
            source.readInt(),
            WeightPlanType.CREATOR.createFromParcel(source),
            Date.CREATOR.createFromParcel(source),
            if (source.readInt() != 0) Date.CREATOR.createFromParcel(source) else null,
            Date.CREATOR.createFromParcel(source),
            Date.CREATOR.createFromParcel(source),
            if (source.readInt() != 0) {
                mutableListOf<KcalRestriction>().apply {
                    repeat(source.readInt()) { add(KcalRestriction.CREATOR.createFromParcel(source)) }
                }
            } else null,
            source.readFloat(),
            source.readFloat(),
            source.readFloat(),
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<WeightPlan?> = arrayOfNulls(size)
    }
}
