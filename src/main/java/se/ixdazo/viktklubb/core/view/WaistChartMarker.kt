/*
 * Chart marker that writes the highlighted entry's y value, formatted as centimetres, into
 * valueLabel in the marker layout.
 */
package se.ixdazo.viktklubb.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.utils.UnitFormatter

class WaistChartMarker(
    context: Context,
) : MarkerView(context, R.layout.view_chart_marker) {

    private val uf = UnitFormatter(context)
    private val valueLabel: TextView by lazy { findViewById(R.id.valueLabel) }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry leaves the previous label text. The label is set before the base
        // refreshContent so that its layout pass uses the new text.
        e?.let { valueLabel.text = uf.cm(it.y) }
        super.refreshContent(e, highlight)
    }
}
