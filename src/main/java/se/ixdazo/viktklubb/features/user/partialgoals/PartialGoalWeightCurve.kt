/*
 * Draws the chart for the ongoing partial goal and a legend below it. PartialGoalWeightCurve
 * passes the model's fields to Graph. Graph turns each date into a day number counted from the
 * goal's start date, and ends the x axis on a computed "scope" day. It hosts an MPAndroidChart
 * LineChart in an AndroidView, where the factory sets up axes, fonts and the marker. The update
 * callback rebuilds the data sets from the measured and estimated weights. Legend draws a solid
 * sample and a dashed sample, shrunk by the same 6 % as the graph height.
 */
package se.ixdazo.viktklubb.features.user.partialgoals

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import org.joda.time.Days
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.DashedLine
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.graphLineDefault
import se.ixdazo.viktklubb.core.compose.theme.graphLineRecommended
import se.ixdazo.viktklubb.core.extensions.createPoppinsMediumFromAssets
import se.ixdazo.viktklubb.core.extensions.figmaValue
import se.ixdazo.viktklubb.core.extensions.toDp
import se.ixdazo.viktklubb.features.user.insights.you.composables.WeightCurveGraphMarker
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals

// Design value scaled down by 6 %
val OngoingPartialGoalWeightCurveGraphHeight = Dp((160.0 - 0.06 * 160.0).toFloat())

@Composable
fun PartialGoalWeightCurve(model: PartialGoalWeightCurveUIModel) {
    Graph(
        model.data,
        model.ongoingGoal,
        model.ongoingGoalStartDate
    )
}

@Composable
private fun Graph(
    data: PartialGoalChartData,
    ongoingGoal: PartialGoals.Goal,
    ongoingGoalStartDate: Date
) {
    val today = Date.now()
    // weights must be non-empty, because last() throws on an empty list, and this entry's day sets
    // where the measured data ends.
    val visitedDate = data.weights.last().day
    // Without an estimated end date the function returns before emitting anything, so neither the
    // chart nor the legend appears.
    val endDate = ongoingGoal.estimatedEndDate ?: return

    // Last day shown on the x axis
    val scope = if (visitedDate.isBefore(endDate)) {
        // If the last weighing is on day 10, the end date on day 31 and today on day 15, the axis
        // runs to day 31. If the last weighing falls on or after the end date, the axis stops at
        // that weighing instead.
        if (endDate.isAfter(today)) endDate else today
    } else {
        visitedDate
    }

    // Counts whole days from the goal start to scope. This is also the x value of the scope day,
    // because x is measured in days since the start.
    val totalDuration = Days.daysBetween(
        ongoingGoalStartDate.dateTime,
        scope.dateTime
    ).days

    // Entries sit at x = maxIndex - 1 minus days before scope. With 30 days from start to scope,
    // maxIndex is 31, so a weight on the scope day lands at x = 30 and one on the start date at x
    // = 0.
    val maxIndex = totalDuration + 1

    val daysSinceLastWeight = Math.abs(
        Days.daysBetween(visitedDate.dateTime, scope.dateTime).days
    )

    // Its value sets the height of the invisible flat data set built in update.
    val lastWeight = data.weights.last()

    // Labels leave out the year only for dates in the current year.
    fun getDatePattern(date: Date) = if (date.isWithinCurrentYear()) "d MMM" else "d MMM yyyy"

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // factory runs once, when the view is created. update runs after that and again on each
        // recomposition, replacing the chart data from the values this function captured.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .height(OngoingPartialGoalWeightCurveGraphHeight),
            factory = { context ->
                LineChart(context).apply {
                    legend.isEnabled = false
                    description.isEnabled = false
                    isHighlightPerTapEnabled = true
                    isHighlightPerDragEnabled = false
                    setDoubleTapToZoomEnabled(false)
                    setDrawGridBackground(false)
                    setDrawMarkers(true)
                    setPinchZoom(false)
                    setTouchEnabled(true)

                    // The marker gets a reference to its chart, which MPAndroidChart markers use
                    // to place themselves within the chart's bounds.
                    val marker = WeightCurveGraphMarker(context).also {
                        it.chartView = this
                    }
                    setMarker(marker)

                    xAxis.apply {
                        position = XAxis.XAxisPosition.BOTTOM
                        setDrawGridLines(false)
                        setDrawAxisLine(false)
                        // Forcing three labels puts them at the minimum, middle and maximum x. For
                        // a 30-day range that is x = 0, 15 and 30.
                        setLabelCount(3, true)
                        textSize = context.resources.getDimension(R.dimen.font_size_12).toDp()
                        typeface = context.createPoppinsMediumFromAssets()

                        valueFormatter = object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                // x is a day offset from the start date, so a label at x = 15.5 is
                                // cut by toInt and shows the start date plus 15 days.
                                val date = ongoingGoalStartDate.plusDays(value.toInt())
                                return date.format(getDatePattern(date))
                            }
                        }
                    }

                    axisLeft.apply {
                        setDrawGridLines(false)
                        // The left axis is fully hidden, so only the right axis shows weight
                        // labels and the dashed grid.
                        setDrawLabels(false)
                        setDrawAxisLine(false)
                    }

                    axisRight.apply {
                        isEnabled = true
                        gridColor =
                            ContextCompat.getColor(context, R.color.graph_line_y_default)
                        textSize = context.resources.getDimension(R.dimen.font_size_12).toDp()
                        typeface = context.createPoppinsMediumFromAssets()
                        setDrawAxisLine(false)
                        enableGridDashedLine(4f, 2f, 0f)
                        setLabelCount(3, true)
                    }
                }
            },
            update = { graph ->

                val perfectLineDataSet = LineDataSet(
                    listOf(
                        Entry(0f, lastWeight.value),
                        Entry(maxIndex.toFloat() - 1f, lastWeight.value)
                    ),
                    "First & Last"
                ).apply {
                    // This set is transparent and never shown. It only spans x = 0 to maxIndex - 1
                    // at the last weight, so the x axis covers the whole start-to-scope window
                    // even when measurements do not.
                    color = Color.TRANSPARENT
                    setDrawValues(false)
                    setDrawCircles(false)
                }

                val estimatedWeightEntries = data.estimatedWeights.map {
                    // Days from this estimate to scope. An estimate 5 days before scope, with
                    // maxIndex 31, maps to x = 31 - 1 - 5 = 25. An estimate after scope gives a
                    // negative offset and lands past the end of the range.
                    val offsetIndex =
                        Days.daysBetween(it.day.dateTime, scope.dateTime).days
                    Entry((maxIndex - 1 - offsetIndex).toFloat(), it.value)
                }
                val estimatedScaleDataSet = LineDataSet(
                    estimatedWeightEntries,
                    "Estimated line"
                ).apply {
                    // Uses the same recommended color as the dashed legend sample.
                    color = graph.context.getColor(R.color.graph_line_recommended)
                    lineWidth = 2f.figmaValue()
                    setDrawValues(false)
                    setDrawCircles(false)
                    // The dash here matches the dashed legend entry, which tells estimates apart
                    // from the solid line of measured weights.
                    enableDashedLine(4f, 8f, 0f)
                }


                val realWeightsEntries = data.weights.map {
                    // Uses the same day-offset mapping as the estimates, so both lines share one x
                    // scale.
                    val offsetIndex = Days.daysBetween(it.day.dateTime, scope.dateTime).days
                    Entry((maxIndex - 1 - offsetIndex).toFloat(), it.value)
                }

                val realScaleDataSet = LineDataSet(
                    realWeightsEntries,
                    "Weights"
                ).apply {
                    setColor(graph.context.getColor(R.color.graph_line_default))
                    setDrawCircles(true)
                    setDrawValues(false)
                    // The area under the measured line is filled with the gradient drawable set
                    // below.
                    setDrawFilled(true)
                    setCircleColor(graph.context.getColor(R.color.graph_line_default))
                    // With a transparent highlight color, a tap draws no crosshair lines. The
                    // marker still appears, because setDrawMarkers is enabled in the factory.
                    setHighLightColor(Color.TRANSPARENT)
                    lineWidth = 2f.figmaValue()
                    fillDrawable = ContextCompat.getDrawable(
                        graph.context,
                        R.drawable.gradient_graph_default
                    )
                    // Cubic Bézier mode smooths the line between measurements, so it can bend
                    // slightly above or below the actual values.
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                }

                graph.data = LineData(
                    perfectLineDataSet,
                    realScaleDataSet,
                    estimatedScaleDataSet
                )

            }
        )
        // Spacing between the chart and its legend.
        LargeSpacingBox()
        // Legend
        Legend()
    }
}

@Composable
private fun Legend() {
    // 16 reduced by 6 % gives 15.04 dp, the same reduction used for the graph height. Both legend
    // samples use this width.
    val legendLineWidth = (16.0 - 16.0 * 0.06).toFloat()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // A solid 1.88 dp bar in the default graph color stands for the measured weight line.
            Spacer(
                modifier = Modifier
                    .width(Dp(legendLineWidth))
                    .height(Dp((2.0 - 2.0 * 0.06).toFloat()))
                    .background(Colors.graphLineDefault())
            )
            SmallSpacingBox()
            Text(
                text = stringResource(id = R.string.label_partial_goal_chart_weight_line_legend),
                style = ThemeTextStyle.Text14Regular()
            )
        }
        TinySpacingBox()
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // 3 reduced by 6 % gives 2.82 dp. The same value is passed for all three size
            // arguments of DashedLine.
            val dashSize = (3.0 - 0.06 * 3.0).toFloat()
            DashedLine(
                Dp(dashSize),
                Dp(dashSize),
                Dp(dashSize),
                Colors.graphLineRecommended(),
                Modifier.width(Dp(legendLineWidth))
            )
            // Same gap between sample and label as in the row above, so both labels line up.
            SmallSpacingBox()
            Text(
                text = stringResource(id = R.string.label_partial_goal_chart_perfect_line_legend),
                style = ThemeTextStyle.Text14Regular()
            )
        }
    }
}
