package se.ixdazo.viktklubb.features.statistics.fragment

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter

import se.ixdazo.viktklubb.model.LegacyWeightPlan
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.WaistHistory
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightHistory

/**
 * Data class equality compares every field, private ones included, though the fragment only reads
 * the formatters, chart data and chart titles.
 */
data class StatisticsPageModel(
    private val weightPlan: LegacyWeightPlan,
    private val latestWeight: Weight,
    private val latestWaist: Waist,
    private val weightHistory: WeightHistory,
    private val waistHistory: WaistHistory,

    val weightXAxisFormatter: ValueFormatter,
    val waistXAxisFormatter: ValueFormatter,
    val weightYAxisFormatter: ValueFormatter,
    val waistYAxisFormatter: ValueFormatter,

    val weightChartData: LineData,
    val waistChartData: LineData,
    val weightChartTitle: String,
    val waistChartTitle: String,
)
