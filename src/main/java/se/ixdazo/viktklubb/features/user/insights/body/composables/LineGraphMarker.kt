/*
 * Shows the chart marker for a tapped body measurement. refreshContent uses the entry's x as an
 * integer key into measurementsMap, fills the labels, and pads the badge inward for points near
 * either end of the x range. refreshContent and getOffsetForDrawingAtPoint both get the marker
 * height from markerAreaheight using the point's pixel y, so the marker's height matches its
 * upward shift and its bottom sits on the point.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import android.content.Context
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

import kotlin.math.roundToInt

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.createPoppinsSemiBoldFromAssets
import se.ixdazo.viktklubb.core.extensions.getDimension
import se.ixdazo.viktklubb.core.extensions.toPx
import se.ixdazo.viktklubb.model.BodyMeasurement
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.utils.UnitFormatter

class LineGraphMarker(
    context: Context,
    private val measurementsMap: Map<Int, BodyMeasurement>,
    private val title: String
): MarkerView(context, R.layout.view_body_measure_line_graph_marker) {

    private val uf = UnitFormatter(context)

    private val marker: FrameLayout by lazy { findViewById(R.id.marker) }

    private val badgeContainer: FrameLayout by lazy { findViewById(R.id.badgeContainer) }
    private val titleLabel: TextView by lazy { findViewById(R.id.titleLabel) }
    private val valueLabel: TextView by lazy { findViewById(R.id.valueLabel) }
    private val unitLabel: TextView by lazy { findViewById(R.id.unitLabel) }
    private val dateLabel: TextView by lazy { findViewById(R.id.dateLabel) }

    /**
     * Inward badge padding in pixels, set again on each refresh that finds a measurement and 0
     * when the point is not near that edge.
     */
    var leftOffset = 0
    var rightOffset = 0

    val marginLargePx = context.getDimension(R.dimen.margin_large)
    val markerContentHeightPx = context.getDimension(R.dimen.body_measurement_line_graph_marker_height)
    val graphHeightPx = context.getDimension(R.dimen.body_measurement_line_graph_height)

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {

        // A null entry looks up key -1; when no measurement matches, the labels and padding keep
        // their previous values.
        val dayInt = entry?.x?.toInt() ?: -1
        measurementsMap[dayInt]?.let { measurement ->

            // Points in the outer 20% of the x range get their badge shifted inwards
            val minMaxRadius = 0.2f * measurementsMap.keys.max().toFloat()
            // keys.max() cannot fail on an empty map here, because a lookup has just succeeded.
            // With a largest key of 30 the radius is 6, so keys below 6 count as small and keys
            // above 24 as big.
            val isSmallX = dayInt < minMaxRadius.roundToInt()
            val isBigX = dayInt > (measurementsMap.keys.max().toFloat() - minMaxRadius).roundToInt()

            val unit = when (measurement.type) {
                BodyMeasurementType.WEIGHT -> context.getString(R.string.generic_unit_kg)
                BodyMeasurementType.WAIST -> context.getString(R.string.generic_unit_cm)
            }

            titleLabel.text = title.uppercase()
            titleLabel.typeface = context.createPoppinsSemiBoldFromAssets()

            valueLabel.text = uf.formatNumber(measurement.value, 1)
            unitLabel.text = unit

            // A range reads like "3 - 9 Mar" within one month or "28 Feb - 6 Mar" across two
            // months, and a single day reads like "9 Mar".
            val dateText =
                measurement.rangeEndDay?.let {
                    val startDayFormat = if (measurement.day.isWithinSameMonth(it)) "d" else "d MMM"
                    measurement.day.format(startDayFormat) + " - " + it.format("d MMM")
                } ?: run {
                    measurement.day.format("d MMM")
                }

            dateLabel.text = dateText

            leftOffset = when {
                isSmallX -> 40.toPx()
                else -> 0
            }

            rightOffset = when {
                isBigX -> 40.toPx()
                else -> 0
            }
            badgeContainer.setPadding(
                leftOffset,
                0,
                rightOffset,
                0
            )
        }
        // The layout params are replaced before super.refreshContent measures and lays out the
        // view, so the new height is used in this draw.
        highlight?.let {
            val height = markerAreaheight(it.yPx)
            marker.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                height
            )
        }
        super.refreshContent(entry, highlight)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = -marker.width / 2f
        val height = markerAreaheight(posY)
        return MPPointF(offset, -height.toFloat())
    }

    /**
     * Adds a part that grows with y to the content height: with 100px of content and a point at y
     * = 170px, the area is 100 + 170 / 1.7 = 200px.
     */
    private fun markerAreaheight(yPx: Float) = ((markerContentHeightPx) + yPx.toInt() / 1.7f).toInt()
}
