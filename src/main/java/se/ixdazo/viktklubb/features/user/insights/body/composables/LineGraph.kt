/*
 * Draws a body measurement line chart in Compose by hosting a LineChart view through AndroidView,
 * with an optional header above it and an optional weight-warning legend below it. The factory
 * block sets the chart's look once. The update block reapplies the data, marker, selection
 * listener and x-axis label formatter from the current model. Selecting or clearing a value
 * reports only the model's time span to the caller. ExtraSection lays out the header's change and
 * latest values with a unit picked from the measurement type.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.extensions.createPoppinsMediumFromAssets
import se.ixdazo.viktklubb.core.extensions.toDp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.GraphDateFormatType
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.NumberFormatter

// 94% of a 256dp graph area
private val GraphAreaHeight = (256.0 - 0.06 * 256.0).dp

@Composable
fun LineGraph(
    model: BodyMeasurementLineGraphUIModel,
    onGraphValueSelected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit = {},
    onGraphValueDeselected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit = {}
) {
    // A new formatter is built on every recomposition. The same instance formats both header
    // numbers to one decimal.
    val formatter = NumberFormatter()
    val extraOffset = dimensionResource(R.dimen.body_measurement_line_graph_marker_height)

    // The when covers all three date format types. For example, MONTH_AND_YEAR passes the pattern
    // "MMM yyyy" to the model's Date.format.
    fun formatDate(date: Date): String {
        return when (model.dateFormatType) {
            GraphDateFormatType.DAY_AND_MONTH -> date.format("d MMM")
            GraphDateFormatType.MONTH -> date.format("MMM")
            GraphDateFormatType.MONTH_AND_YEAR -> date.format("MMM yyyy")
        }
    }

    Column {
        Box {
            if (model.showExtra) {
                ExtraSection(
                    resultText = when {
                        // An exact zero gets the fixed text "-0" instead of a plus sign. Negative
                        // values take their sign from the formatted number, and positive values
                        // get "+" prepended.
                        model.extra.result == 0.0f -> "-0"
                        model.extra.result < 0.0f -> formatter.formatNumber(
                            model.extra.result,
                            1
                        )

                        else -> "+${
                            formatter.formatNumber(
                                model.extra.result,
                                1
                            )
                        }"
                    },
                    model.extra.latestMeasurement?.let {
                        // A null latest measurement stays null, so ExtraSection leaves out the
                        // second column.
                        formatter.formatNumber(
                            it,
                            1
                        )
                    },
                    model.bodyMeasurementType
                )
            }

            // The factory runs once when the view is created. The update block runs after it and
            // again whenever recomposition hands in a changed model, so anything model-dependent
            // must be set in update.
            AndroidView(
                factory = { context ->
                    LineChart(context).apply {
                        with(legend) { this.isEnabled = false }
                        description.isEnabled = false
                        // With drag highlighting off, dragging does not move the selection. Touch
                        // stays enabled, so taps can still select a value and show the marker.
                        isHighlightPerDragEnabled = false
                        isDoubleTapToZoomEnabled = false
                        setExtraTopOffset(extraOffset.value)
                        setDrawGridBackground(false)
                        setDrawMarkers(true)
                        setPinchZoom(false)
                        setTouchEnabled(true)

                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        xAxis.setDrawGridLines(false)
                        xAxis.setDrawAxisLine(false)
                        // The true flag forces exactly three evenly spaced x labels instead of
                        // letting the chart choose the count.
                        xAxis.setLabelCount(
                            3, true
                        )
                        // The font dimension resource is converted with toDp before being set as
                        // the axis text size.
                        xAxis.textSize = context.resources.getDimension(R.dimen.font_size_12).toDp()
                        xAxis.typeface = context.createPoppinsMediumFromAssets()

                        // The left axis is hidden entirely. The right axis carries the value
                        // labels and the dashed grid.
                        axisLeft.apply {
                            setDrawGridLines(false)
                            setDrawGridLines(false)
                            setDrawLabels(false)
                            setDrawAxisLine(false)
                        }

                        axisRight.apply {
                            gridColor = ContextCompat.getColor(context, R.color.graph_line_y_default)
                            textSize = context.resources.getDimension(R.dimen.font_size_12).toDp()
                            typeface = context.createPoppinsMediumFromAssets()
                            setDrawAxisLine(false)
                            // Each dash is 4 long, followed by a gap of 2, starting at phase 0.
                            enableGridDashedLine(
                                4.0f,
                                2.0f,
                                0.0f
                            )
                            setLabelCount(3, true)
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(GraphAreaHeight),
                update = { chart ->
                    chart.data = model.lineData; chart.invalidate()
                    if (model.showExtra) {
                        // When the header is shown, each update clears any current highlight, so a
                        // marker from the earlier data is not left on the new data.
                        chart.highlightValue(null)
                    }

                    chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                        // Neither callback uses the entry or highlight. Each reports only the time
                        // span the chart shows.
                        override fun onValueSelected(e: Entry?, h: Highlight?) {
                            onGraphValueSelected(model.timeSpan)
                        }

                        override fun onNothingSelected() {
                            onGraphValueDeselected(model.timeSpan)
                        }
                    })

                    val descriptorLabel = when (model.timeSpan) {
                        // The three longer spans label the marker as an average. Any other span
                        // labels it by measurement type, and that inner when covers both types.
                        BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS,
                        BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS,
                        BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS -> chart.context.getString(
                            R.string.label_average
                        )

                        else -> when (model.bodyMeasurementType) {
                            BodyMeasurementType.WEIGHT -> chart.context.getString(R.string.label_weight)
                            BodyMeasurementType.WAIST -> chart.context.getString(R.string.label_waist)
                        }
                    }

                    val lineGraphMarker =
                        LineGraphMarker(chart.context, model.measurements, descriptorLabel)
                    lineGraphMarker.chartView = chart
                    chart.marker = lineGraphMarker

                    chart.xAxis.valueFormatter = object : ValueFormatter() {
                        // The x value is a day offset from startDate, and toInt truncates it. For
                        // example, 14.7 becomes 14, so the label is the date startDate plus 14
                        // days, shown in the model's format.
                        override fun getFormattedValue(value: Float): String {
                            return formatDate(model.startDate.plusDays(value.toInt()))
                        }
                    }
                }
            )
        }
        // Only whether weightWarning is non-null matters. Its value is never read, and a null
        // value hides the icon and text.
        model.weightWarning?.let {
            XXLSpacingBox()
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_weight_warning_legend),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.size16)
                )
                SmallSpacingBox()
                Text(
                    text = stringResource(R.string.label_keep_weight_warning),
                    style = ThemeTextStyle.Text14Regular()
                )
            }
        }
    }
}

@Composable
private fun ExtraSection(
    resultText: String,
    latestMeasurementText: String?,
    type: BodyMeasurementType
) {
    // The unit is resolved once and shared by both values, so both columns always show the same
    // unit.
    val unit = when (type) {
        BodyMeasurementType.WEIGHT -> stringResource(R.string.generic_unit_kg)
        BodyMeasurementType.WAIST -> stringResource(R.string.generic_unit_cm)
    }

    Row(
        verticalAlignment = Alignment.Top
    ) {
        // Both columns take weight 1F, so they split the row equally when a latest value exists.
        // Without one, the change column fills the whole row.
        Column(modifier = Modifier.weight(1F)) {
            Text(
                text = stringResource(id = R.string.label_body_measurement_change)
                    .uppercase(),
                color = Colors.textSecondary(),
                style = ThemeTextStyle.Text14SemiBold()
            )
            CombinedLabel35(resultText, unit)
        }
        latestMeasurementText?.let {
            // The heading depends on the measurement type. It is uppercased like the change
            // heading so the two columns match.
            val label = when (type) {
                BodyMeasurementType.WEIGHT -> stringResource(id = R.string.label_latest_weight)
                    .uppercase()

                BodyMeasurementType.WAIST -> stringResource(id = R.string.label_latest_waist)
                    .uppercase()
            }

            Column(modifier = Modifier.weight(1F)) {
                Text(
                    text = label,
                    color = Colors.textSecondary(),
                    style = ThemeTextStyle.Text14SemiBold()
                )
                CombinedLabel35(latestMeasurementText, unit)
            }
        }
    }
}
