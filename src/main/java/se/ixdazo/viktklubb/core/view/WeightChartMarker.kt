/*
 * Chart marker that writes the highlighted entry's y value, formatted as kilograms, into the
 * valueLabel of the marker layout.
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

class WeightChartMarker(
        context: Context
) : MarkerView(context, R.layout.view_chart_marker) {

    /**
     * Resolved lazily on first use, after the MarkerView constructor has inflated the layout that
     * contains it.
     */
    private val valueLabel: TextView by lazy { findViewById(R.id.valueLabel) }
    private val uf : UnitFormatter

    init {
        uf = UnitFormatter(context)
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry keeps the old text. The text must be updated before the base refreshContent
        // lays out the marker.
        e?.let{ valueLabel.text = uf.kg(it.y) }
        super.refreshContent(e, highlight)
    }

}
