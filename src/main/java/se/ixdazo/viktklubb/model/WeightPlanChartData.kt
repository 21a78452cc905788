/*
 * Loads the weight plan chart from the API into a Parcelable holding start and end dates and
 * weight points. lengthInWeeks measures the span in whole weeks. getWeight finds the point in a
 * given week. The parcel holds start date, end date, weight count and then each weight, and it is
 * read back in that same order.
 */
package se.ixdazo.viktklubb.model

import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.network.ShipApi
import android.os.Parcel
import android.os.Parcelable
import kotlin.math.ceil
import org.joda.time.DateTime
import org.joda.time.Days
import se.ixdazo.viktklubb.utils.date.DateUtils

suspend fun ShipApi.fetchWeightPlanChartData(): WeightPlanChartData {
    val model = weightPlanChartData()
    return WeightPlanChartData(
        model.startDate.toParcelableDate(),
        model.endDate.toParcelableDate(),
        model.series.weight.map { Weight(it.value, it.day.toParcelableDate()) }
    )
}

data class WeightPlanChartData(
    val startDate: Date,
    val endDate: Date,
    val weights: List<Weight>,
) : Parcelable {

    private fun calculateStartDate(): DateTime {
        var startDate = DateTime.now()
        weights.forEach {
            if (it.dayDateTime.isBefore(startDate)) {
                startDate = it.dayDateTime
            }
        }
        return startDate
    }

    private fun calculateEndDate(): DateTime {
        var endDate = DateTime.now()
        weights.forEach {
            if (it.dayDateTime.isAfter(endDate)) {
                endDate = it.dayDateTime
            }
        }
        return endDate
    }

    val lengthInWeeks: Int
        get() {
            // Counts the days from the start of the first week to the end of the last week,
            // divides by 7 and rounds up. For example, 20 days gives ceil(2.86), which is 3.
            val weeks = ceil(
                Days.daysBetween(
                    DateUtils.getWeekStart(startDate.dateTime),
                    DateUtils.getWeekEnd(endDate.dateTime)
                ).days.toFloat().div(7)
            ).toInt()
            // A span of one week or less is reported as 2, so the result is never below 2.
            return if (weeks <= 1) 2 else weeks
        }

    /**
     * Compares week starts rather than days, so any date in a week matches that week's first
     * listed weight. The result is 0 when no weight falls in that week.
     */
    fun getWeight(date: DateTime): Float {
        val weekStartForDate = DateUtils.getWeekStart(date)
        for (weight in weights) {
            if (weekStartForDate == DateUtils.getWeekStart(weight.dayDateTime)) {
                return weight.value
            }
        }
        return 0.0f
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        startDate.writeToParcel(dest, flags)
        endDate.writeToParcel(dest, flags)
        dest.writeInt(weights.size)
        weights.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<WeightPlanChartData> {

        override fun createFromParcel(source: Parcel) = WeightPlanChartData(
            Date.CREATOR.createFromParcel(source),
            Date.CREATOR.createFromParcel(source),
            mutableListOf<Weight>().apply {
                // Reads the count written by writeToParcel, then reads that many Weight entries.
                repeat(source.readInt()) { add(Weight.CREATOR.createFromParcel(source)) }
            },
        )

        override fun newArray(size: Int): Array<WeightPlanChartData?> = arrayOfNulls(size)
    }
}
