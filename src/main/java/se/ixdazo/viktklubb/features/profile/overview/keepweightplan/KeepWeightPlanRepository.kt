/*
 * Builds the keep-weight plan chart model off the main thread and delivers it on the Android main
 * thread. loadData gives each calendar day from the plan's start date to its end date one x index.
 * It places each logged weight on its day's index and adds a flat warning line and a one-point
 * highlight. The same day-to-index map feeds the x-axis formatter, which turns an index back into
 * a date label. The label count and the padded y bounds are computed from the same inputs and
 * packed into KeepWeightPlanData.
 */
package se.ixdazo.viktklubb.features.profile.overview.keepweightplan

import android.content.Context

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

import no.oblera.vektklubb.R

import org.joda.time.DateTime
import org.joda.time.Months
import org.joda.time.Weeks

import se.ixdazo.viktklubb.core.AbstractContextRepository
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.WeightPlanChartData
import se.ixdazo.viktklubb.utils.ScreenUtils

import timber.log.Timber

import se.ixdazo.viktklubb.features.profile.overview.partialgoal.PartialGoalPresenter

class KeepWeightPlanRepository(
    context: Context,
) : AbstractContextRepository(context), KeepWeightPlanMvp.Repository {
    companion object {
        /**
         * Day keys are written and parsed with this one pattern, so map lookups and x-axis labels
         * stay consistent.
         */
        private const val DATE_KEY_PATTERN = "yyyyMMdd"
    }

    override fun loadData(
        latestWeight: Float,
        warningWeight: Float,
        chartData: WeightPlanChartData,
    ): Single<KeepWeightPlanData> =
        Single.fromCallable {
            val chartLengthInWeeks = chartData.lengthInWeeks

            val daysMap = LinkedHashMap<String, Float>()
            val values = linkedSetOf<Float>()
            var day = chartData.startDate.dateTime
            var counter = 0
            // The end date is inclusive: a plan from the 1st to the 3rd gives three keys mapped to
            // x values 0, 1 and 2.
            while (day.isBefore(chartData.endDate.dateTime.plusDays(1))) {
                daysMap[day.toParcelableDate().format(DATE_KEY_PATTERN, false)] = counter.toFloat()
                day = day.plusDays(1)
                counter++
            }

            // Days entries
            val daysEntries: List<Entry> = daysMap.values.map { Entry(it, latestWeight) }
            // An invisible line at latestWeight with one point per day makes the x range cover the
            // whole plan even where no weight was logged.
            val daysDataSet = buildDaysDataSet(daysEntries)

            // Chart entries
            var highlight: Pair<Float, Float>? = null
            // A weight whose day lies outside the plan has no key and is dropped by filterNotNull.
            // Only the last weight in the list becomes the highlight, and only if it falls inside.
            val weightEntries =
                chartData.weights
                    .mapIndexed { index, weight ->
                        daysMap[weight.day.format(DATE_KEY_PATTERN, false)]?.let {
                            val y = weight.value
                            if (index == chartData.weights.size - 1) {
                                highlight = Pair(it, y)
                            }
                            values.add(y)
                            Entry(it, y)
                        }
                    }.filterNotNull()

            val weightsDataSet = buildWeightDataSet(weightEntries)

            // Warning line entries
            val warningLineEntries = listOf(Entry(0.toFloat(), warningWeight), Entry((daysEntries.size - 1).toFloat(), warningWeight))
            val warningDataSet = buildWarningLineDataSet(warningLineEntries)

            val dataSets = mutableListOf(daysDataSet, weightsDataSet, warningDataSet)
            var highlightRes =
                highlight?.let { high ->
                    dataSets.add(buildHighlightDataSet(high.first, high.second))
                    // The highlight targets the weights set, which sits at index 1 because it was
                    // added second. The extra one-point set only draws the circle.
                    Highlight(high.first, high.second, dataSets.indexOf(weightsDataSet))
                }
            // Without an in-range last weight, a fallback at (0, 0) on the weights set is used, so
            // highlightRes is never null below.
            if (highlightRes == null) highlightRes = Highlight(0f, 0f, dataSets.indexOf(weightsDataSet))
            val lineData = LineData(dataSets.toList())
            lineData.setDrawValues(false)

            // The bottom pads down to a whole number below the warning weight. A minimum of 70.4
            // gives 70, and an exact 70.0 gives 69. With a warning weight of 70, a bound of 70
            // becomes floor(69) = 69. With no weights the minimum counts as 0.
            var lowestY = floor(values.minByOrNull { it } ?: 0f)
            if (values.minByOrNull { it } ?: 0f == lowestY) lowestY -= 1
            if (lowestY >= warningWeight) lowestY = floor(warningWeight - 1)
            // The top mirrors this: 74.2 gives 75, an exact 75.0 gives 76, and a bound at or under
            // the warning weight becomes ceil(warningWeight + 1).
            var highestY = ceil(values.maxByOrNull { it } ?: 0f)
            if (values.maxByOrNull { it } ?: 0f == highestY) highestY += 1
            if (highestY <= warningWeight) highestY = ceil(warningWeight + 1)

            KeepWeightPlanData(
                chartLineData = lineData,
                highlight = highlightRes!!,
                xAxisFormatter = getXAxisValueFormatter(daysMap, chartLengthInWeeks),
                xAxisLabelsCount = getNumberOfXAxisLabels(chartData.startDate.dateTime, chartData.endDate.dateTime),
                lowestY = lowestY,
                highestY = highestY,
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Maps an x value to a date by indexing the keys in insertion order, which is day order. Plans
     * over 12 weeks show the month only. An out-of-range index throws, which is logged and gives
     * an empty label.
     */
    private fun getXAxisValueFormatter(
        daysMap: LinkedHashMap<String, Float>,
        chartLengthInWeeks: Int,
    ): ValueFormatter =
        object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String =
                try {
                    Date.parse(daysMap.keys.toList()[value.toInt()], DATE_KEY_PATTERN)
                        .format(if (chartLengthInWeeks > 12) "MMM" else "d MMM")
                } catch (exception: Throwable) {
                    Timber.i(PartialGoalPresenter::class.java.simpleName, "couldnt format x axis for value: $value")
                    ""
                }
        }

    /**
     * Transparent, zero-width and not highlightable, so it only widens the x range.
     */
    private fun buildDaysDataSet(entries: List<Entry>): LineDataSet =
        LineDataSet(entries, "").apply {
            color = ContextCompat.getColor(context, R.color.transparent)
            lineWidth = 0f
            isHighlightEnabled = false
            setDrawCircles(false)
            setDrawValues(false)
            setDrawCircles(false)
        }

    private fun buildWeightDataSet(entries: List<Entry>): LineDataSet =
        LineDataSet(entries, "Weights").apply {
            color = ContextCompat.getColor(context, R.color.accent_color)
            lineWidth = 2f
            // Highlighting stays enabled so the marker can appear on this set, while the highlight
            // lines themselves are transparent.
            highLightColor = ContextCompat.getColor(context, R.color.transparent)
            isHighlightEnabled = true
            circleColor = ContextCompat.getColor(context, R.color.accent_color)
        }

    private fun buildHighlightDataSet(
        x: Float,
        y: Float,
    ): LineDataSet =
        LineDataSet(mutableListOf(Entry(x, y)), "Highlight").apply {
            circleColor = ContextCompat.getColor(context, R.color.accent_color)
            setDrawValues(false)
            circleRadius = ScreenUtils.dpToPx(context, 2).toFloat()
        }

    private fun buildWarningLineDataSet(entries: List<Entry>): LineDataSet =
        LineDataSet(entries, "Warning line").apply {
            color = ContextCompat.getColor(context, R.color.black)
            lineWidth = 2f
            isHighlightEnabled = false
            setDrawValues(false)
            setDrawCircles(false)
        }

    /**
     * Plans of 0 weeks get 2 labels, 1 to 4 weeks get 3, and 5 to 12 weeks get 4. Longer plans
     * take whole months (at least 2), halve the count when it is over 5, add one and cap at 7. For
     * example, 3 months gives 4, 8 months gives 5, and 18 months gives 10, capped to 7.
     */
    private fun getNumberOfXAxisLabels(
        startDate: DateTime,
        endDate: DateTime,
    ): Int {
        val weeks = Weeks.weeksBetween(startDate, endDate).weeks
        return if (weeks == 0) {
            2
        } else if (weeks in 1..4) {
            3
        } else if (weeks in 5..12) {
            4
        } else {
            (max(2, Months.monthsBetween(startDate, endDate).months).let {
                if (it > 5) (it / 2f).toInt() else it
            }.plus(1)).coerceAtMost(7)
        }
    }
}
