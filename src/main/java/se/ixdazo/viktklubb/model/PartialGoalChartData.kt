/*
 * Carries a date range and three weight series (recorded, expected, estimated) for a partial goal
 * chart, and lets Android pass them through a Parcel. Each list is written as a count followed by
 * its entries, and createFromParcel reads them back in the same order. lengthInWeeks turns the
 * range into a whole number of weeks.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.Days

import se.ixdazo.viktklubb.utils.date.DateUtils

class PartialGoalChartData(
        val startDate: Date,
        val endDate: Date,
        val weights: List<Weight>,
        val expectedWeights: List<Weight>,
        val estimatedWeights: List<Weight>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Widens the range to full weeks, then divides the whole days between those bounds by 7 and
     * rounds up. For example, 13 days gives 1.86, which becomes 2, and 14 days gives exactly 2. If
     * the end comes before the start, the day count is negative and the result is zero or below.
     */
    val lengthInWeeks: Int
        get() {
            val start = DateUtils.getWeekStart(startDate.dateTime)
            val end = DateUtils.getWeekEnd(endDate.dateTime)
            val days = Days.daysBetween(start, end)
            // The value after ceil is already whole, so the conversions to Int lose nothing.
            return Math.ceil((days.days / 7f).toDouble()).toFloat().toInt()
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        startDate.writeToParcel(parcel, flags)
        endDate.writeToParcel(parcel, flags)
        // The count goes before the entries so the reader knows how many Weight records to read
        // before the next list begins.
        parcel.writeInt(weights.size)
        for (w in weights) { w.writeToParcel(parcel, flags) }
        parcel.writeInt(expectedWeights.size)
        for (w in expectedWeights) { w.writeToParcel(parcel, flags) }
        parcel.writeInt(estimatedWeights.size)
        for (w in estimatedWeights) { w.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PartialGoalChartData> {
        override fun createFromParcel(parcel: Parcel): PartialGoalChartData {
            val startDate = Date.CREATOR.createFromParcel(parcel)
            val endDate = Date.CREATOR.createFromParcel(parcel)
            // Reads in writeToParcel's order: start, end, then each list's length and entries,
            // which also fixes the ArrayList capacity.
            val weightsLength = parcel.readInt()
            val weights = ArrayList<Weight>(weightsLength)
            for (i in 0 until weightsLength) { weights.add(Weight.CREATOR.createFromParcel(parcel)) }
            val expectedWeightsLength = parcel.readInt()
            val expectedWeights = ArrayList<Weight>(expectedWeightsLength)
            for (i in 0 until expectedWeightsLength) {
                expectedWeights.add(Weight.CREATOR.createFromParcel(parcel))
            }
            val estimatedWeightsLength = parcel.readInt()
            val estimatedWeights = ArrayList<Weight>(estimatedWeightsLength)
            for (i in 0 until estimatedWeightsLength) {
                estimatedWeights.add(Weight.CREATOR.createFromParcel(parcel))
            }
            return PartialGoalChartData(startDate, endDate, weights,
                    expectedWeights, estimatedWeights)
        }

        override fun newArray(size: Int): Array<PartialGoalChartData?> {
            return arrayOfNulls(size)
        }
    }
}
