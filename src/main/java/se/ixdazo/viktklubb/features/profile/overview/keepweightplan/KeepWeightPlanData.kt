/*
 * Bundles everything the keep-weight chart needs into one result: the line data, the point to
 * highlight, the x-axis formatter and label count, and the unrounded y-range.
 */
package se.ixdazo.viktklubb.features.profile.overview.keepweightplan

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight

data class KeepWeightPlanData(
        val chartLineData: LineData,
        val highlight: Highlight,
        val xAxisFormatter: ValueFormatter,
        val xAxisLabelsCount: Int,
        val lowestY: Float,
        val highestY: Float
)
