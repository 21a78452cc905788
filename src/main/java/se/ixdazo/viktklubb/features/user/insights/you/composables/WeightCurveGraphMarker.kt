/*
 * Shows a chart marker for a highlighted weight-curve point, writing the entry's y value with one
 * decimal into the layout's label and drawing it at a fixed offset.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.toPx
import se.ixdazo.viktklubb.utils.UnitFormatter

class WeightCurveGraphMarker(context: Context) :
    MarkerView(context, R.layout.view_weight_graph_marker) {

    private val valueLabel: TextView by lazy {
        findViewById<TextView>(R.id.valueLabel)
    }
    private val unitFormatter = UnitFormatter(context)

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        // A null entry keeps the previous label text.
        if (entry != null) {
            valueLabel.text = unitFormatter.formatNumber(entry.y, 1)
        }
        // Calling super after setting the text lets the base MarkerView measure and lay out the
        // new value.
        super.refreshContent(entry, highlight)
    }

    /**
     * Returns the same offset for every point, ignoring posX and posY; both values pass through
     * toPx.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        return MPPointF((-44f).toPx(), (-31f).toPx())
    }
}
