/*
 * Hosts the keep-weight plan line chart. Every constructor inflates the layout and creates a
 * presenter backed by KeepWeightPlanRepository, and loadView hands the plan data to that
 * presenter. setupChart and updateChart, implemented for KeepWeightPlanMvp.View, style the chart
 * and feed it the built LineData and highlight. With touch disabled, the marker appears only
 * through the highlight given to updateChart.
 */
package se.ixdazo.viktklubb.features.profile.overview.keepweightplan

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight


import no.oblera.vektklubb.R

import pl.aprilapps.switcher.Switcher

import se.ixdazo.viktklubb.core.view.WeightChartMarker
import se.ixdazo.viktklubb.model.WeightPlanChartData
import se.ixdazo.viktklubb.utils.ScreenUtils
import se.ixdazo.viktklubb.utils.UnitFormatter
import com.github.mikephil.charting.charts.LineChart

class KeepWeightPlanView : LinearLayout, KeepWeightPlanMvp.View {

    /**
     * Resolved on every access, so it only works after initialSetup has inflated the layout.
     */
    private val chart: LineChart
        get() = findViewById(R.id.chart)
    // Lateinit
    lateinit var presenter: KeepWeightPlanMvp.Presenter
    lateinit var switcher: Switcher

    // Init

    constructor(context: Context) : super(context) {
        initialSetup(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        initialSetup(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initialSetup(context)
    }

    private fun initialSetup(context: Context) {
        inflate(context, R.layout.view_profile_keep_weight_plan, this)

        // Created in the shared setup, so each constructor path has a presenter before loadView
        // can run.
        presenter = KeepWeightPlanPresenter(this, KeepWeightPlanRepository(context))
    }

    // Public

    override fun setupChart(
        xAxisFormatter: ValueFormatter,
        labelCount: Int,
        axisMinimum: Float,
        axisMaximum: Float,
    ) {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false

        // Grid & boxes
        chart.setDrawGridBackground(false)
        // Markers stay on while every tap, drag and zoom gesture is off, so only a programmatic
        // highlight can show the tooltip.
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(false)
        chart.setHighlightPerDragEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setPinchZoom(false)
        chart.setTouchEnabled(false)

        // Offsets
        chart.setExtraBottomOffset(5f)
        chart.setExtraRightOffset(20f)

        // Markers
        val tooltip = WeightChartMarker(context)
        tooltip.chartView = chart
        chart.marker = tooltip

        // Right and bottom axises
        chart.axisRight.isEnabled = false

        chart.xAxis.isGranularityEnabled = true
        chart.xAxis.granularity = 1f
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        // Forcing the count spreads exactly labelCount labels evenly over the day range. The
        // formatter truncates each label position to a day index.
        chart.xAxis.setLabelCount(labelCount, true)
        chart.xAxis.textColor = ContextCompat.getColor(context, R.color.default_text_color)
        chart.xAxis.typeface = ResourcesCompat.getFont(context, R.font.poppins)
        // Dimensions are read in pixels and converted to dp before being passed to the chart's
        // text size setter.
        chart.xAxis.textSize =
            ScreenUtils.pxToDp(
                context,
                context.resources.getDimension(R.dimen.font_size_text2).toInt(),
            )
        chart.xAxis.yOffset = ScreenUtils.pxToDp(context, context.resources.getDimension(R.dimen.margin_large).toInt())
        chart.xAxis.valueFormatter = xAxisFormatter

        // Left axis
        chart.axisLeft.setLabelCount(4, true)
        chart.axisLeft.setDrawGridLines(true)
        // Fixed bounds from the repository keep every weight and the warning line inside the
        // plotted range.
        chart.axisLeft.axisMinimum = axisMinimum
        chart.axisLeft.axisMaximum = axisMaximum
        chart.axisLeft.textColor = ContextCompat.getColor(context, R.color.default_text_color)
        chart.axisLeft.typeface = ResourcesCompat.getFont(context, R.font.poppins)
        chart.axisLeft.textSize =
            ScreenUtils.pxToDp(
                context,
                context.resources.getDimension(R.dimen.font_size_text2).toInt(),
            )
        chart.axisLeft.valueFormatter =
            object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String = UnitFormatter(context).kg(value)
            }
    }

    /**
     * The presenter takes latestWeight before warningWeight, the reverse of this method's
     * parameter order.
     */
    fun loadView(
        warningWeight: Float,
        latestWeight: Float,
        chartData: WeightPlanChartData,
    ) {
        presenter.loadData(latestWeight, warningWeight, chartData)
    }

    override fun updateChart(
        data: LineData,
        highlight: Highlight?,
    ) {
        chart.data = data
        // With a null highlight, no highlight is applied to the new data.
        if (highlight != null) chart.highlightValue(highlight)
    }
}
