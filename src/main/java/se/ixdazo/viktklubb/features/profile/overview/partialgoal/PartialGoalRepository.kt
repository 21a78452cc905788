/*
 * Builds the partial goal chart data on the io scheduler and emits it on the Android main thread.
 * loadData first maps each day from the start date through the end date to an x index. It then
 * places registered and expected weights at those x positions and assembles the line datasets,
 * plus a highlight for the last weight. The same day map backs the x-axis formatter, so each
 * integer x position is labelled from its stored day key. The y bounds are widened to whole
 * numbers around the plotted weights.
 */
package se.ixdazo.viktklubb.features.profile.overview.partialgoal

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
import no.oblera.vektklubb.R
import org.joda.time.DateTime
import org.joda.time.Months
import org.joda.time.Weeks
import se.ixdazo.viktklubb.core.AbstractContextRepository
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.utils.ScreenUtils
import timber.log.Timber
import kotlin.math.ceil
import kotlin.math.floor

class PartialGoalRepository(context: Context) : AbstractContextRepository(context),
    PartialGoalMvp.Repository {
    override fun loadData(latestWeight: Weight, partialGoals: PartialGoals, chartData: PartialGoalChartData): Single<PartialGoalData> {
        return Single.fromCallable {
            val chartLengthInWeeks = chartData.lengthInWeeks
            // maps the key of every day in the chart interval to its x position
            val daysMap = linkedMapOf<String, Float>()
            // collect all values to calculate lowest and highest Y values for chart
            val values = linkedSetOf<Float>()

            // generate day map for the entire chart interval
            var currentDay = chartData.startDate.dateTime
            var dayX = 0
            // The end date is included because the loop runs until one day past it: a start and
            // end two days apart yield keys at x 0, 1 and 2.
            while (currentDay.isBefore(chartData.endDate.dateTime.plusDays(1))) {
                // Weights and expected weights are looked up with the same "yyyyMMdd" pattern, so
                // a lookup only hits when both sides format the day identically.
                daysMap[currentDay.toParcelableDate().format("yyyyMMdd", false)] = dayX.toFloat()
                currentDay = currentDay.plusDays(1)
                dayX++
            }

            // build a dataset with all days in the entire interval, to make sure all days are shown on x axis
            val daysEntries = daysMap.values.map { entry -> Entry(entry, latestWeight.value) }
            val daysDataSet = buildDaysDataSet(daysEntries)

            // build weights dataset for weights actually registered within the chart interval
            var highlightPoint : Pair<Float, Float>? = null
            val weightEntries = chartData.weights.mapIndexed { index, weight ->
                val dateKey = weight.day.format("yyyyMMdd", false)
                // A weight whose day lies outside the interval maps to null and is dropped by
                // filterNotNull. Because index counts positions in chartData.weights,
                // highlightPoint is set only when the list's last weight falls inside the
                // interval.
                daysMap[dateKey]?.let {x ->
                    val y = weight.value
                    // highlight the last weight
                    if(index == chartData.weights.size - 1){
                        highlightPoint = x to y
                    }
                    // values is a set, so duplicate weights collapse; only its minimum and maximum
                    // are used.
                    values.add(y)
                    Entry(x, y)
                }
            }.filterNotNull()

            val weightsDataSet = buildWeightDataSet(weightEntries)

            // build expected weights dataset
            val expectedWeightEntries = chartData.expectedWeights.mapNotNull { weight ->
                val dateKey = weight.day.format("yyyyMMdd", false)
                daysMap[dateKey]?.let {x->
                    val y = weight.value
                    values.add(y)
                    Entry(x, y)
                }
            }
            val expectedWeightsDataSet = buildExpectedWeightDataSet(expectedWeightEntries)

            val dataSets = mutableListOf(daysDataSet, weightsDataSet, expectedWeightsDataSet)
            // The highlight dataset is appended after the weights dataset, so the weights dataset
            // keeps index 1. Without a highlight point, the fallback Highlight sits at (0, 0) on
            // that same dataset.
            val highlight = highlightPoint?.let { (x, y) ->
                val highlightDataSet = buildHighlightDataSet(x, y)
                dataSets.add(highlightDataSet)
                Highlight(x, y, dataSets.indexOf(weightsDataSet))
            } ?: Highlight(0f, 0f, dataSets.indexOf(weightsDataSet))

            val lineData = LineData(dataSets.toList()).apply { setDrawValues(false) }

            val maxValue = values.maxByOrNull { it } ?: 0f

            PartialGoalData(
                partialGoals = partialGoals,
                latestWeight = latestWeight,
                chartLineData = lineData,
                highlight = highlight,
                xAxisFormatter = getXAxisValueFormatter(daysMap, chartLengthInWeeks),
                xAxisLabelsCount = getNumberOfXAxisLabels(chartData.startDate.dateTime, chartData.endDate.dateTime),
                lowestY = floor(values.minByOrNull { it } ?: 0f),
                highestY = ceil(maxValue).let { if(maxValue == it) it+1 else it }
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }
    /**
     * convert x axis position to a date label,
     * using the day key registered for that position in [daysMap]
     */
    private fun getXAxisValueFormatter(daysMap: LinkedHashMap<String, Float>, chartLengthInWeeks: Int): ValueFormatter {
        return object: ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The float position is truncated to an index into the day keys. An index outside
                // the map throws, and the catch block turns that into an empty label.
                val position = value.toInt()
                val label: String
                try {
                    label = Date.parse(daysMap.keys.toList()[position], "yyyyMMdd").format(
                            if (chartLengthInWeeks > 12) "MMM" else "d MMM")

                } catch (e: Throwable) {
                    Timber.i(PartialGoalPresenter::class.java.simpleName, "couldnt format x axis for value: $value")
                    return ""
                }

                return label
            }
        }
    }

    /**
     * customize the days dataset
     */
    private fun buildDaysDataSet(list: List<Entry>) = LineDataSet(list, "").apply {
        // A transparent, zero-width line keeps the days dataset invisible while it still stretches
        // the x axis.
        color = ContextCompat.getColor(context, R.color.transparent)
        lineWidth = 0f
        isHighlightEnabled = false
        setDrawCircles(false)
        setDrawValues(false)
        setDrawCircles(false)
    }

    /**
     * customize the weights dataset
     */
    private fun buildWeightDataSet(list: List<Entry>) = LineDataSet(list, "Weights").apply {
        color = ContextCompat.getColor(context, R.color.accent_color)
        lineWidth = 2f
        // The highlight line is transparent, so the highlighted point is shown only by the
        // separate highlight dataset's circle.
        setHighLightColor(ContextCompat.getColor(context, R.color.transparent))
        isHighlightEnabled = true
        circleColor = ContextCompat.getColor(context, R.color.accent_color)
    }

    /**
     * customize the expected weights dataset
     */
    private fun buildExpectedWeightDataSet(list: List<Entry>) = LineDataSet(list, "Expected weight loss").apply {
        color = ContextCompat.getColor(context, R.color.grey_light1)
        lineWidth = 2f
        isHighlightEnabled = false
        setDrawValues(false)
        setDrawCircles(false)
    }

    /**
     * customize the highlight dataset
     */
    private fun buildHighlightDataSet(x: Float, y: Float) = LineDataSet(mutableListOf(Entry(x, y)), "Highlight").apply {
        circleColor = ContextCompat.getColor(context, R.color.accent_color)
        setDrawValues(false)
        // The highlight circle radius is 2 dp converted to pixels.
        circleRadius = ScreenUtils.dpToPx(context, 2).toFloat()
    }

    private fun getNumberOfXAxisLabels(startDate: DateTime, endDate: DateTime): Int {
        // weeksBetween counts whole weeks only, so an interval shorter than seven days gives 0 and
        // two labels.
        val weeksDiff = Weeks.weeksBetween(startDate, endDate).weeks

        return when {
            weeksDiff == 0 -> 2
            weeksDiff in 1..4 -> 3 // always put 3 labels for 1 - 4 weeks
            weeksDiff in 5..12 -> 4 // always put 4 labels for 5 - 12 weeks
            else -> {
                // This branch handles intervals over 12 weeks. For example, 9 months gives 9,
                // which halves to 4, for 5 labels; 3 months gives 4 labels; 14 months halves to 7,
                // and 8 is capped to 7.
                var monthDiff = Math.max(2, Months.monthsBetween(startDate, endDate).months) // diff in months, minimum 2
                monthDiff = if(monthDiff  > 5) (monthDiff / 2.0).toInt() else monthDiff
                Math.min(monthDiff+1, 7) // max of 7 labels
            }
        }
    }

    companion object
}
