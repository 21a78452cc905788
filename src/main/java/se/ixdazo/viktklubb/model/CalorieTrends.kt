/*
 * Holds five per-day series: calories burned, calories eaten, recommended calories, extra calories
 * that raise the daily budget, and whether logging is done. Callers fetch one day's entry with the
 * find methods. Each one scans its list and matches the entry's day string against the given Date
 * converted with toApiPathDate. The whole object can also travel through an Android Parcel.
 * writeToParcel writes each list as a count followed by its elements, and CREATOR reads them back
 * in the same fixed order.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedList

import org.joda.time.DateTime

import se.ixdazo.viktklubb.utils.date.DateUtils

/**
 * Each list defaults to an empty LinkedList, so a lookup on an omitted series returns null instead
 * of failing.
 */
data class CalorieTrends(
    val kcalburned: List<CalorieTrend> = LinkedList(),
    val kcalintake: List<CalorieTrend> = LinkedList(),
    val kcalrecommended: List<CalorieTrend> = LinkedList(),
    val kcalraisingdailybudget: List<CalorieTrend> = LinkedList(),
    val isdonelogging: List<DoneLogging> = LinkedList()
) : Parcelable {

    /**
     * This is a linear scan by exact string equality, and toApiPathDate is recomputed on every
     * iteration. If two entries share a day, the first one in the list wins. If none matches, the
     * result is null.
     */
    fun findKcalBurned(day: Date): CalorieTrend? {
        for (calorieTrend in kcalburned) {
            if (calorieTrend.day == day.toApiPathDate()) {
                return calorieTrend
            }
        }
        return null
    }

    fun findKcalIntake(day: Date): CalorieTrend? {
        for (calorieTrend in kcalintake) {
            if (calorieTrend.day == day.toApiPathDate()) {
                return calorieTrend
            }
        }
        return null
    }

    fun findKcalRecommended(day: Date): CalorieTrend? {
        for (calorieTrend in kcalrecommended) {
            if (calorieTrend.day == day.toApiPathDate()) {
                return calorieTrend
            }
        }
        return null
    }

    /**
     * Reads from kcalraisingdailybudget. The name differs, but it is the same lookup as the
     * methods above.
     */
    fun findKcalExtra(day: Date): CalorieTrend? {
        for (calorieTrend in kcalraisingdailybudget) {
            if (calorieTrend.day == day.toApiPathDate()) {
                return calorieTrend
            }
        }
        return null
    }

    fun findDoneLogging(day: Date): DoneLogging? {
        for (doneLogging in isdonelogging) {
            if (doneLogging.day == day.toApiPathDate()) {
                return doneLogging
            }
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The lists are written in a fixed order, each preceded by its size. createFromParcel relies
     * on exactly this order and these counts, so reordering either side corrupts every list after
     * the change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(kcalburned.size)
            kcalburned.forEach { it.writeToParcel(this, flags) }
            writeInt(kcalintake.size)
            kcalintake.forEach { it.writeToParcel(this, flags) }
            writeInt(kcalrecommended.size)
            kcalrecommended.forEach { it.writeToParcel(this, flags) }
            writeInt(kcalraisingdailybudget.size)
            kcalraisingdailybudget.forEach { it.writeToParcel(this, flags) }
            writeInt(isdonelogging.size)
            isdonelogging.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<CalorieTrends> {
        override fun createFromParcel(parcel: Parcel): CalorieTrends {
            return with(parcel) {
                // readInt is evaluated once as the range end before map runs, so each size is
                // consumed just ahead of its elements. For example, a count of 0 yields an empty
                // list and reads nothing more.
                val kcalburned = (0 until readInt()).map { CalorieTrend.CREATOR.createFromParcel(parcel) }
                val kcalintake = (0 until readInt()).map { CalorieTrend.CREATOR.createFromParcel(parcel) }
                val kcalrecommended = (0 until readInt()).map { CalorieTrend.CREATOR.createFromParcel(parcel) }
                val kcalraisingdailybudget = (0 until readInt()).map { CalorieTrend.CREATOR.createFromParcel(parcel) }
                val isdonelogging = (0 until readInt()).map { DoneLogging.CREATOR.createFromParcel(parcel) }
                CalorieTrends(kcalburned, kcalintake, kcalrecommended, kcalraisingdailybudget, isdonelogging)
            }
        }

        override fun newArray(size: Int): Array<CalorieTrends?> {
            return arrayOfNulls(size)
        }

    }

    data class CalorieTrend(
        val day: String = "",
        val value: Float = 0.0f
    ): Parcelable {

        /**
         * These are recomputed from day on every access and never cached. A malformed or empty day
         * string goes straight to the parser.
         */
        val dateTime: DateTime
            get() = DateUtils.parseApiDateTime(day)
        val date: Date
            get() = Date.parseApiDate(day)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(day)
                writeFloat(value)
            }
        }

        companion object CREATOR : Parcelable.Creator<CalorieTrend> {
            override fun createFromParcel(parcel: Parcel): CalorieTrend {
                // writeToParcel always writes day from a non-null String, so the !! holds for
                // parcels produced by that method.
                return CalorieTrend(parcel.readString()!!, parcel.readFloat())
            }

            override fun newArray(size: Int): Array<CalorieTrend?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class DoneLogging(
        val day: String = "",
        val value: Boolean = false
    ): Parcelable {
        val dateTime: DateTime
            get() = DateUtils.parseApiDateTime(day)
        val date: Date
            get() = Date.parseApiDate(day)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(day)
                // Parcel is written here without a boolean helper, so the flag is stored as the
                // int 1 or 0. It is read back as true for any non-zero value.
                writeInt(if (value) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<DoneLogging> {
            override fun createFromParcel(parcel: Parcel): DoneLogging {
                return DoneLogging(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<DoneLogging?> {
                return arrayOfNulls(size)
            }
        }

    }
}
