/*
 * Immutable result of the repository's load step, carrying everything the presenter needs to
 * configure and fill the partial goal chart in one emission.
 */
package se.ixdazo.viktklubb.features.profile.overview.partialgoal

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight

import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.Weight

/**
 * lowestY and highestY are unrounded; the presenter floors and ceils them for the axis range.
 */
data class PartialGoalData(val partialGoals: PartialGoals,
                           val latestWeight: Weight,
                           val chartLineData: LineData,
                           val highlight: Highlight,
                           val xAxisFormatter: ValueFormatter,
                           val xAxisLabelsCount: Int,
                           val lowestY: Float,
                           val highestY: Float)
