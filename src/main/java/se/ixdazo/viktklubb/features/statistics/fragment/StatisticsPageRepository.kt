/*
 * Loads a weight plan, the latest weight and waist values and both histories for the last
 * monthsCount months, and turns them into a StatisticsPageModel with chart data, axis formatters
 * and chart titles. The shared link is a per-chart day map from a yyyyMMdd key to an x index. The
 * data sets place each measurement at its day's index, and the x-axis formatter maps an index back
 * to its key to print a date. The work runs on the io scheduler and the result is delivered on the
 * Android main thread.
 */
package se.ixdazo.viktklubb.features.statistics.fragment

import android.content.Context
import android.util.Log

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import no.oblera.vektklubb.R

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository
import se.ixdazo.viktklubb.features.profile.overview.partialgoal.PartialGoalPresenter
import se.ixdazo.viktklubb.model.BodyMeasurement
import se.ixdazo.viktklubb.model.LegacyWeightPlan
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.WaistHistory
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightHistory

class StatisticsPageRepository(context: Context) : LegacyDefaultRepository(context) {

    /**
     * Keys printed with KEY_FORMATTER are parsed back with DAY_FORMATTER in parseDayMapDate, so
     * both patterns must stay identical.
     */
    private val KEY_FORMATTER = DateTimeFormat.forPattern("yyyyMMdd")
    private val DAY_FORMATTER = DateTimeFormat.forPattern("yyyyMMdd")
    private val SAME_YEAR_FORMAT = DateTimeFormat.forPattern("dd MMMM")
    private val DIFFERENT_YEAR_FORMAT = DateTimeFormat.forPattern("d MMM yyyy")
    private val X_AXIS_DATE_FORMAT = DateTimeFormat.forPattern("d MMM")
    private val X_AXIS_YEAR_DATE_FORMAT = DateTimeFormat.forPattern("MMM yyyy")

    /**
     * Single.zip emits only after all five service calls succeed; if any one fails, the whole
     * Single fails and no partial model is built.
     */
    fun getData(monthsCount: Int): Single<StatisticsPageModel> {
        val toDate = DateTime.now()
        val fromDate = toDate.minusMonths(monthsCount)

        return Single.zip(service.getLegacyWeightPlan(),
            service.getLatestWeight(toDate), service.getLatestWaist(toDate),
            service.getWeightHistory(fromDate), service.getWaistHistory(fromDate),
            Function5 { weightPlan: LegacyWeightPlan, latestWeight: Weight, latestWaist: Waist,
                        weightHistory: WeightHistory, waistHistory: WaistHistory ->

                val weights = weightHistory.weights
                val waists = waistHistory.waists
                // Weight and waist each get their own map because their earliest and latest
                // measurements can differ, so the same day may have different x indexes on the two
                // charts.
                val xAxisWeightLabelsMap = buildDaysMap(weights, fromDate, toDate)
                val xAxisWaistLabelsMap = buildDaysMap(waists, fromDate, toDate)

                StatisticsPageModel(weightPlan, latestWeight, latestWaist,
                    weightHistory, waistHistory,
                    getXAxisFormatter(xAxisWeightLabelsMap, monthsCount),
                    getXAxisFormatter(xAxisWaistLabelsMap, monthsCount),
                    getWeightYAxisFormatter(), getWaistYAxisFormatter(),
                    getWeightChartData(xAxisWeightLabelsMap, weights, monthsCount),
                    getWaistChartData(xAxisWaistLabelsMap, waists, monthsCount),
                    getWeightChartTitle(fromDate, toDate), getWaistChartTitle(fromDate, toDate))
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getWeightChartTitle(fromDate: DateTime, toDate: DateTime): String =
        getString(R.string.label_statistics_weight_chart_title, getFormattedTitleDate(fromDate),
            getFormattedTitleDate(toDate))

    private fun getWaistChartTitle(fromDate: DateTime, toDate: DateTime): String =
        getString(R.string.label_statistics_waist_chart_title, getFormattedTitleDate(fromDate),
            getFormattedTitleDate(toDate))

    fun parseDayMapDate(date: String): DateTime = DAY_FORMATTER.parseDateTime(date)

    /**
     * Periods of 12 months or more label the axis with month and year, and shorter periods with
     * day and month.
     */
    fun formatXAxisDate(date: DateTime, monthsCount: Int): String = if (monthsCount >= 12) {
        X_AXIS_YEAR_DATE_FORMAT.print(date)
    } else {
        X_AXIS_DATE_FORMAT.print(date)
    }

    private fun getFormattedTitleDate(date: DateTime): String {
        // The year is compared with the current year, not with the other end of the title's range.
        val format = if (date.year != DateTime.now().year) {
            DIFFERENT_YEAR_FORMAT
        } else {
            SAME_YEAR_FORMAT
        }

        return formatDateText(date, format)
    }

    private fun formatDateText(date: DateTime, formatter: DateTimeFormatter): String {
        val formatted = formatter.print(date)
        // Uppercases only the first character, using the default locale, and keeps the rest of the
        // printed date as it is.
        return formatted.substring(0, 1).uppercase(Locale.getDefault()) + formatted.substring(1)
    }

    // Maps every day between the earliest and latest date (inclusive) to its x index on the chart
    private fun buildDaysMap(measurements: List<BodyMeasurement>, fromDate: DateTime, toDate: DateTime): LinkedHashMap<String, Int> {
        // A LinkedHashMap keeps insertion order, so the position of a key in keys equals its
        // value. The x-axis formatter relies on this when it indexes keys.toList().
        val map = LinkedHashMap<String, Int>()
        // The range starts as fromDate..toDate and widens to any measurement outside it. For
        // example, if one weight lies a day before fromDate, that day gets index 0 and fromDate
        // gets index 1.
        var minDay = fromDate.minus(0L)
        var maxDay = toDate.minus(0L)

        for (measurement in measurements) {
            if (measurement.dayDateTime.isBefore(minDay)) {
                minDay = measurement.dayDateTime
            }
            if (measurement.dayDateTime.isAfter(maxDay)) {
                maxDay = measurement.dayDateTime
            }
        }

        var dayNumber = 0
        var currentDay = minDay
        // Steps one day at a time from minDay while staying at or before maxDay. With fromDate two
        // days before toDate and no outside measurements, the keys get indexes 0, 1 and 2.
        while (!currentDay.isAfter(maxDay)) {
            map[KEY_FORMATTER.print(currentDay)] = dayNumber
            currentDay = currentDay.plusDays(1)
            dayNumber++
        }

        return map
    }

    // Invisible data set that stretches the chart over the whole selected period
    private fun chartExtenderDataSet(dateTime: DateTime, startValue: Float): LineDataSet {
        val points = mutableListOf<Entry>()
        var x = 0f
        // When dateTime is now or later, days is zero or negative and the set stays empty.
        // Otherwise it holds days points at x 0 to days-1, all at startValue.
        val days = Days.daysBetween(dateTime, DateTime.now()).days
        if (days > 0) {
            repeat(days) {
                points.add(Entry(x, startValue))
                x++
            }
        }
        // A transparent colour, zero width, no circles, no values and no highlight keep this set
        // invisible and unselectable, while its points still stretch the chart's x range.
        return LineDataSet(points, "Lengthener").apply {
            color = ContextCompat.getColor(context, android.R.color.transparent)
            lineWidth = 0f
            isHighlightEnabled = false
            setDrawCircles(false)
            setDrawValues(false)
            setDrawCircles(false)
        }
    }

    private fun weightDataSet(weights: List<Weight>, labelsMap: Map<String, Int>,
                              drawCircles: Boolean, lineWidth: Float): LineDataSet {
        val points = ArrayList<Entry>()
        for (weight in weights) {
            // The x position comes from the day map. If a measurement's day has no key, the !!
            // throws and the zip fails.
            val x = (labelsMap[KEY_FORMATTER.print(weight.dayDateTime)])!!.toFloat()
            points.add(Entry(x, weight.value))
        }
        return LineDataSet(points, "Weights").apply {
            color = ContextCompat.getColor(context, R.color.accent_color)
            setCircleColor(ContextCompat.getColor(context, R.color.accent_color))
            circleRadius = 5.0f
            circleHoleRadius = 3.0f
            this.lineWidth = lineWidth
            highLightColor = ContextCompat.getColor(context, R.color.accent_color)
            setDrawValues(false)
            setDrawCircles(drawCircles)
            setDrawHighlightIndicators(false)
        }
    }

    private fun waistDataSet(waists: List<Waist>, labelsMap: Map<String, Int>,
                             drawCircles: Boolean, lineWidth: Float): LineDataSet {
        val points = ArrayList<Entry>()
        for (waist in waists) {
            // Same lookup as for weights: a day missing from the map throws.
            val x = (labelsMap[KEY_FORMATTER.print(waist.dayDateTime)])!!.toFloat()
            points.add(Entry(x, waist.value))
        }
        return LineDataSet(points, "Waists").apply {
            color = ContextCompat.getColor(context, R.color.accent_color)
            setCircleColor(ContextCompat.getColor(context, R.color.accent_color))
            circleRadius = 5.0f
            circleHoleRadius = 3.0f
            this.lineWidth = lineWidth
            highLightColor = ContextCompat.getColor(context, R.color.accent_color)
            setDrawValues(false)
            setDrawCircles(drawCircles)
            setDrawHighlightIndicators(false)
        }
    }

    private fun getWeightChartData(labelsMap: Map<String, Int>, weights: List<Weight>,
                                   monthsCount: Int): LineData {
        // The extender is added only when there is at least one waist-free weight list entry and
        // the period is at most 12 months. It uses the first weight's value as its y so the
        // invisible line stays inside the plotted value range.
        val extenderDataSet: LineDataSet? = if (weights.firstOrNull() != null &&
            monthsCount <= 12) {
                weights.firstOrNull()?.let {
                    chartExtenderDataSet(DateTime.now().minusMonths(monthsCount), it.value)
                }
            } else {
                null
        }
        // Circles are drawn only for the one-month view. The line width shrinks as the period
        // grows.
        val weightDataSet = weightDataSet(weights, labelsMap, monthsCount == 1,
            getLineWidth(monthsCount))
        val lineData = if (extenderDataSet != null) {
            // The extender is passed first, so the visible weight line is the second data set.
            LineData(extenderDataSet, weightDataSet)
        } else {
            LineData(weightDataSet)
        }
        lineData.setDrawValues(false)
        return lineData
    }

    private fun getWaistChartData(labelsMap: Map<String, Int>, waists: List<Waist>,
                                  monthsCount: Int): LineData {
        // Same rule as for weights: the extender is added only for a non-empty list and a period
        // of at most 12 months, at the first waist value.
        val extenderDataSet: LineDataSet? = if (waists.firstOrNull() != null &&
            monthsCount <= 12) {
                waists.firstOrNull()?.let {
                    chartExtenderDataSet(DateTime.now().minusMonths(monthsCount), it.value)
                }
            } else {
                null
        }
        // Circles are drawn only for the one-month view.
        val waistDataSet = waistDataSet(waists, labelsMap, monthsCount == 1,
            getLineWidth(monthsCount))
        val lineData = if (extenderDataSet != null) {
            LineData(extenderDataSet, waistDataSet)
        } else {
            LineData(waistDataSet)
        }
        lineData.setDrawValues(false)
        return lineData
    }

    private fun getXAxisFormatter(labelsMap: Map<String, Int>, monthsCount: Int): ValueFormatter =
        object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val mapSize = labelsMap.size
                // The axis value is truncated to an index. For example, 1.7 becomes 1, which
                // selects the second day key. Negative or too large indexes, or an empty map, log
                // an error and return an empty label.
                val mapIndex = value.toInt()
                return if (mapIndex >= 0 && mapSize != 0 && mapSize > mapIndex) {
                    formatXAxisDate(parseDayMapDate(labelsMap.keys.toList()[mapIndex]), monthsCount)
                } else {
                    Log.e(PartialGoalPresenter::class.java.simpleName,
                        "Error formatting chart x axis")
                    ""
                }
            }
        }

    private fun getWeightYAxisFormatter(): ValueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // The unit formatter decides how kilograms are printed.
            return getUnitFormatter().kg(value)
        }
    }

    private fun getWaistYAxisFormatter(): ValueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Waist labels are limited to one fraction digit.
            return getUnitFormatter().cm(value, maximumFractionDigits = 1)
        }
    }

    private fun getLineWidth(monthsCount: Int): Float =
        when (monthsCount) {
            6 -> 1.5f
            3 -> 1.75f
            1 -> 2.0f
            else -> 1.0f
        }

}
