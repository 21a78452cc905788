/*
 * Renders the weight-curve card for the current program: a clickable rounded card with a header,
 * the model's weight-lost text and an MPAndroidChart line chart hosted in an AndroidView. Each
 * weight becomes a chart entry whose x is its day offset from the first weight and whose y is its
 * value. The chart's fixed styling is set once in the view factory, while the update block
 * rebuilds two data sets on each recomposition. One data set draws only circles at the start and
 * end points and is highlighted in code so the marker appears there. The other draws a filled
 * curve through every weight.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import android.content.Context
import android.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight

import org.joda.time.Days

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ClickableCardHeader
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.createPoppinsMediumFromAssets
import se.ixdazo.viktklubb.core.extensions.figmaValue
import se.ixdazo.viktklubb.core.extensions.toDp
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weight

/**
 * The whole card forwards clicks to onCardCLicked, which does nothing by default; the model's
 * weights must not be empty, because Graph calls first() and last() on them.
 */
@Composable
fun CurrentProgramWeightCurve(
    model: CurrentProgramWeightCurveUIModel,
    onCardCLicked: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.cornerRadius16))
            .background(Colors.backgroundLightSolid())
            .clickable { onCardCLicked() }
            .padding(start = Spacing.large, top = Spacing.large, end = Spacing.large, bottom = Spacing.XL)
    ) {
        ClickableCardHeader(stringResource(R.string.label_weight_curve))
        SmallSpacingBox()
        // The summary row shows the model's ready-made text followed by a fixed label; no weight
        // formatting happens here.
        Row {
            Text(
                text = model.weightLostText,
                style = ThemeTextStyle.Text16SemiBold()
            )
            TinySpacingBox()
            Text(
                text = stringResource(R.string.label_since_program_start),
                style = ThemeTextStyle.Text16Regular()
            )
        }
        XLSpacingBox()
        Graph(model.weights)
    }
}

@Composable
private fun Graph(weights: List<Weight>) {
    // Drops the year for dates in the current year, so the right axis label shows only day and
    // abbreviated month.
    fun getDatePattern(date: Date): String {
        return if (date.isWithinCurrentYear()) {
            "d MMM"
        } else {
            "d MMM yyyy"
        }
    }

    // first() and last() throw on an empty list; x values are measured from these two, so a weight
    // dated before the first one would get a negative x.
    val firstWeight = weights.first()
    val lastWeight = weights.last()
    // True for one weight, or for two weights with the same value; only the start circle and start
    // highlight are then drawn. Three equal weights still count as a curve.
    val singleWeight = firstWeight.value == lastWeight.value && weights.size <= 2
    // The x-axis formatter built in factory captures lastWeight, and factory runs only once per
    // key, so keying on lastWeight rebuilds the chart and keeps the end label in step with the
    // latest weight.
    key(lastWeight){
        // factory applies fixed styling once, and update replaces the data and highlights. The
        // height works out to 130 - 7.8 = 122.2 dp.
        AndroidView(
            factory = { context ->
                LineChart(context).apply {
                    legend.isEnabled = false
                    description.isEnabled = false
                    // Taps and drags cannot highlight and touch is off, yet markers are drawn, so
                    // the only highlights are the ones set in update.
                    setHighlightPerTapEnabled(false)
                    setHighlightPerDragEnabled(false)
                    setDoubleTapToZoomEnabled(false)
                    setDrawGridBackground(false)
                    setDrawMarkers(true)
                    setPinchZoom(false)
                    setTouchEnabled(false)

                    marker = WeightCurveGraphMarker(context).also { it.chartView = this }

                    xAxis.apply {
                        position = XAxis.XAxisPosition.BOTTOM
                        setDrawGridLines(false)
                        setDrawAxisLine(false)
                        // Forcing exactly two labels puts them at the axis minimum and maximum, so
                        // the formatter normally sees 0 on the left and the full day span on the
                        // right.
                        setLabelCount(2, true)
                        textSize = context.resources.getDimension(R.dimen.font_size_14).toDp()
                        typeface = context.createPoppinsMediumFromAssets()
                        valueFormatter = object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                // Any non-zero value prints the last weight's date, whatever that
                                // value is.
                                return if (value == 0f) {
                                    context.getString(R.string.label_start)
                                } else {
                                    lastWeight.day.format(getDatePattern(lastWeight.day))
                                }
                            }
                        }
                    }

                    axisLeft.apply {
                        setDrawGridLines(false)
                        setDrawLabels(false)
                        setDrawAxisLine(false)
                    }

                    axisRight.apply {
                        isEnabled = false
                        setDrawAxisLine(false)
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height((130 - 0.06 * 130).dp)
                .padding(end = Spacing.small),
            update = { graph ->
                val context = graph.context

                val maxWeightNumberOfDays = Days.daysBetween(
                    firstWeight.dayDateTime,
                    lastWeight.day.dateTime
                ).days
                val firstAndLastDataSet = mutableListOf(Entry(0f, firstWeight.value))
                if(!singleWeight) firstAndLastDataSet.add(Entry(maxWeightNumberOfDays.toFloat(), lastWeight.value))

                val firstAndLastLineDataSet =LineDataSet(firstAndLastDataSet.toList(), "First & Last").apply {
                    // This set draws no line, only circles at x = 0 and, unless singleWeight, at
                    // the day span between the first and last weights. A hole of radius 3 inside
                    // radius 5 leaves a ring. It is data set index 0, which the highlights below
                    // target.
                    color = Color.TRANSPARENT
                    circleRadius = WEIGHT_CURVE_CIRCLE_MARKER_SIZE
                    setCircleHoleRadius(3f)
                    highLightColor = Color.TRANSPARENT
                    setCircleColor(context.getColor(R.color.graph_line_default))
                    setDrawValues(false)
                    setDrawCircles(true)
                }

                val weightsDataSet = weights.map { weight ->
                    val daysSinceFirst = maxWeightNumberOfDays - Days.daysBetween(weight.day.dateTime, lastWeight.day.dateTime).days
                    // x is the full span minus the weight's day distance back from the last
                    // weight. With the weekly mock, the span is 28, a weight two weeks old gets 28
                    // - 14 = 14, and the last weight lands at 28.
                    Entry(daysSinceFirst.toFloat(), weight.value)
                }.toMutableList() // Mutable so an entry can be added depending on the count below
                if(weightsDataSet.size == 1){
                    // With one weight the span is 0, so a flat second point at the same value
                    // gives the line and fill a segment to span.
                    weightsDataSet.add(Entry(1f, firstWeight.value)) // 1f because we already know there is only one value here
                }
                val weightsLineDataSet = LineDataSet(weightsDataSet.toList(), "Weights").apply {
                    // This is the weight curve: a lightly smoothed cubic line filled with a
                    // gradient, with no circles or values, so the end dots come only from the
                    // first data set.
                    color = context.getColor(R.color.graph_line_default)
                    setDrawCircles(false)
                    setDrawValues(false)
                    setDrawFilled(true)
                    lineWidth = 2f.figmaValue()
                    fillDrawable = ContextCompat.getDrawable(context, R.drawable.gradient_graph_default)
                    setMode(LineDataSet.Mode.CUBIC_BEZIER)
                    cubicIntensity = 0.1f
                }


                graph.data = LineData(firstAndLastLineDataSet, weightsLineDataSet)

                if(singleWeight){
                    // Highlighting the start entry of data set 0 is what makes the marker draw,
                    // since touch cannot highlight.
                    graph.highlightValue(
                        Highlight(0f, firstWeight.value, 0)
                    )
                } else {
                    // One highlight per end point, so the marker appears at both the start and the
                    // latest weight.
                    graph.highlightValues(
                        arrayOf(
                            Highlight(0f, firstWeight.value, 0),
                            Highlight(
                                maxWeightNumberOfDays.toFloat(),
                                lastWeight.value,
                                0
                            )
                        )
                    )
                }
            }
        )
    }
}

/**
 * Radius of the end-point circles in the first-and-last data set.
 */
const val WEIGHT_CURVE_CIRCLE_MARKER_SIZE = 5f

@PreviewLightDark
@Composable
private fun CurrentProgramWeightPreview() {
    ShipTheme {
        CurrentProgramWeightCurve(model = makeCurrentProgramWeightCurveUIModelMock())
    }
}

@PreviewLightDark
@Composable
private fun CurrentProgramSingleWeightSPreview() {
    // Exercises the single-weight path: one entry makes singleWeight true and adds the flat second
    // point.
    ShipTheme {
        CurrentProgramWeightCurve(
            model = CurrentProgramWeightCurveUIModel(
                "0 kg",
                listOf(Weight(100.2f, Date.now()))
            )
        )
    }
}

/**
 * Five weekly weights ending today; the text is shown as given and is not derived from the list.
 */
fun makeCurrentProgramWeightCurveUIModelMock() = CurrentProgramWeightCurveUIModel(
    "-3,8 kg",
    listOf(
        Weight(100.2f, Date.now().minusWeeks(4)),
        Weight(98.4f, Date.now().minusWeeks(3)),
        Weight(99.2f, Date.now().minusWeeks(2)),
        Weight(96.0f, Date.now().minusWeeks(1)),
        Weight(95.2f, Date.now())
    )
)
