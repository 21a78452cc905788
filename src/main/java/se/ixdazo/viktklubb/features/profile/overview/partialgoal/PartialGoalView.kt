/*
 * A custom LinearLayout that inflates the profile's partial-goal card and serves as the passive
 * view of a PartialGoalPresenter. Every constructor inflates the layout first, then builds the
 * presenter and calls setupView, so the presenter's callbacks can reach the child views. The host
 * calls loadView with a data bundle. Most of it goes to the presenter, which drives the card
 * through the overridden callbacks: chart setup and data, text lines, visibility and button
 * wiring. A button click also goes through the presenter, which answers with openPartialGoals.
 */
package se.ixdazo.viktklubb.features.profile.overview.partialgoal

import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight


import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.view.WeightChartMarker
import se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgressView
import se.ixdazo.viktklubb.features.profile.partialgoals.PartialGoalsActivity
import se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsModel
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.utils.ScreenUtils
import se.ixdazo.viktklubb.utils.UnitFormatter
import android.widget.Button
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart

class PartialGoalView : LinearLayout, PartialGoalMvp.View {

    /**
     * Each child-view getter runs findViewById on every access and caches nothing, so these only
     * resolve after inflate in initialSetup.
     */
    private val ongoingGoalAtProfilePartialGoal: LinearLayout
        get() = findViewById(R.id.ongoingGoalAtProfilePartialGoal)
    private val weightLabelAtProfilePartialGoalView: TextView
        get() = findViewById(R.id.weightLabelAtProfilePartialGoalView)
    private val endDateLabelAtProfilePartialGoalView: TextView
        get() = findViewById(R.id.endDateLabelAtProfilePartialGoalView)
    private val completionViewAtProfilePartialGoalView: GoalCompletionProgressView
        get() = findViewById(R.id.completionViewAtProfilePartialGoalView)
    private val chart: LineChart
        get() = findViewById(R.id.chart)
    private val allGoalsButtonAtProfilePartialGoalView: Button
        get() = findViewById(R.id.allGoalsButtonAtProfilePartialGoalView)
    /**
     * Bundles everything loadView needs; completionData skips the presenter and goes straight to
     * the progress view.
     */
    data class ProfilePartialGoalViewData(
        val latestWeight: Weight,
        val partialGoals: PartialGoals,
        val chartData: PartialGoalChartData,
        val loseWeightPlanBasicsData: LoseWeightPlanBasicsModel,
        val completionData: GoalCompletionProgressView.Data
    )

    /**
     * Assigned in initialSetup during construction, so it is set before any callback or click can
     * use it.
     */
    lateinit var presenter: PartialGoalMvp.Presenter

    constructor(context: Context) : super(context) {
        initialSetup(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialSetup(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialSetup(context)
    }

    private fun initialSetup(context: Context) {
        // Inflation must come before the presenter is created and set up, or the getters would
        // find no child views when the presenter calls back.
        inflate(context, R.layout.view_profile_partial_goal, this)
        presenter = PartialGoalPresenter(
                this,
                PartialGoalRepository(context),
                PartialGoalModel.emptyModel(),
                UnitFormatter(context))
        presenter.setupView()
    }

    fun loadView(data: ProfilePartialGoalViewData) {
        presenter.loadData(
                data.latestWeight,
                data.partialGoals,
                data.chartData,
                data.loseWeightPlanBasicsData)
        // The completion progress view is updated directly from the bundle, not through the
        // presenter.
        completionViewAtProfilePartialGoalView.update(data.completionData)
    }

    override fun setupChart(xAxisFormatter: ValueFormatter, labelCount: Int, minimum: Float, maximum: Float) {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.setDrawMarkers(true)
        // Tap and drag highlighting and all touch are turned off, so the only marker shown is the
        // highlight that updateChart sets in code.
        chart.isHighlightPerTapEnabled = false
        chart.isHighlightPerDragEnabled = false
        chart.isDoubleTapToZoomEnabled = false
        chart.setPinchZoom(false)
        chart.setTouchEnabled(false)
        chart.extraBottomOffset = 8f
        chart.extraRightOffset = 20f
        // The marker is bound to this chart and drawn over the highlighted entry, since
        // setDrawMarkers is true.
        val markerView: MarkerView = WeightChartMarker(context)
        markerView.chartView = chart
        chart.marker = markerView

        chart.axisRight.isEnabled = false

        chart.xAxis.apply {
            isGranularityEnabled = true
            // A granularity of 1 keeps x steps on whole units, and forced label counts spread
            // labelCount labels evenly from the axis minimum to its maximum.
            granularity = 1f
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)

            setLabelCount(labelCount, true)

            textColor = ContextCompat.getColor(context, R.color.default_text_color)
            typeface = ResourcesCompat.getFont(context, R.font.poppins)
            // Dimension resources come back in pixels, and the chart's text size setter takes dp,
            // so pxToDp avoids scaling twice.
            textSize = ScreenUtils.pxToDp(context, context.resources.getDimension(R.dimen.font_size_text2).toInt())
            yOffset = ScreenUtils.pxToDp(context, context.resources.getDimension(R.dimen.margin_large).toInt())

            valueFormatter = xAxisFormatter
        }

        chart.axisLeft.apply {
            // With the count forced, four labels are spread evenly from minimum to maximum; for
            // example, 60 and 90 give 60, 70, 80 and 90.
            setLabelCount(4, true)
            setDrawGridLines(true)
            axisMinimum = minimum
            axisMaximum = maximum

            textColor = ContextCompat.getColor(context, R.color.default_text_color)
            typeface = ResourcesCompat.getFont(context, R.font.poppins)
            textSize = ScreenUtils.pxToDp(context, context.resources.getDimension(R.dimen.font_size_text2).toInt())

            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Every y label is shown in kilograms, and a new UnitFormatter is made for
                    // each label drawn.
                    return UnitFormatter(context).kg(value)
                }
            }
        }
    }

    override fun setOngoingGoalVisibility(visible: Boolean) {
        ongoingGoalAtProfilePartialGoal.visibility = if (visible) {
            View.VISIBLE
        } else {
            // GONE also removes the section's space from the layout, not just its content.
            View.GONE
        }
    }

    override fun updateWeightLine(text: Spanned) {
        weightLabelAtProfilePartialGoalView.text = text
    }

    override fun updateEndDateLine(text: Spanned) {
        endDateLabelAtProfilePartialGoalView.text = text
    }

    override fun updateChart(data: LineData, highlight: Highlight, minimum: Float) {
        // Only the lower bound is reset on each update; the maximum set in setupChart stays in
        // place.
        chart.axisLeft.axisMinimum = minimum
        chart.data = data
        chart.highlightValue(highlight)
    }

    override fun setupPartialGoalsButton() {
        // The click goes to the presenter instead of opening the screen directly; openPartialGoals
        // is the presenter's way back.
        allGoalsButtonAtProfilePartialGoalView.setOnClickListener {
            presenter.requestPartialGoals()
        }
    }

    override fun openPartialGoals() {
        // The context is cast to Activity to start the screen, so the view expects to be inflated
        // with an Activity context.
        PartialGoalsActivity.start(context as Activity)
    }
}
