/*
 * Shows grams of fat, carbs, protein and alcohol as a touch-free bar chart, with an MVP presenter
 * created per view. Each constructor asks the presenter to set up the view, which calls back into
 * setupChart to style the chart once. Data arrives through the "data" binding adapter as loadView.
 * loadView stores the model in the presenter and asks it to load the chart. The presenter has the
 * repository turn the grams into BarData and hands it back to updateChart.
 */
package se.ixdazo.viktklubb.features.charts.bar.nutritionsmass

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.getString
import se.ixdazo.viktklubb.model.MacronutrientsGrams
import se.ixdazo.viktklubb.utils.ScreenUtils

class NutritionsMassBarChart : BarChart, NutritionsMassBarChartMvp.View {

    /**
     * Property initialisers run after the super constructor and before each constructor body, so
     * presenter already exists when setupView is called. It starts with
     * MacronutrientsGrams.newInstance() until loadView replaces the model.
     */
    private val presenter: NutritionsMassBarChartMvp.Presenter = NutritionsMassBarChartPresenter(
        this,
        NutritionsMassBarChartRepository(),
        MacronutrientsGrams.newInstance()
    )

    constructor(context: Context) : super(context) {
        presenter.setupView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        presenter.setupView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        presenter.setupView()
    }

    /**
     * updateModel must come before loadChart, because loadChart reads the stored model and would
     * otherwise draw the previous grams.
     */
    override fun loadView(data: MacronutrientsGrams) {
        presenter.updateModel(data)
        presenter.loadChart()
    }

    /**
     * All touch, highlight and zoom handling is switched off, so the chart is display-only. The x
     * axis steps by 1 to match bar positions 0 to 3, and the left axis starts at 0 so every bar
     * grows from the baseline.
     */
    override fun setupChart() {
        description.isEnabled = false
        legend.isEnabled = false

        setDrawGridBackground(false)
        setDrawMarkers(true)
        isHighlightPerTapEnabled = false
        isHighlightPerDragEnabled = false

        isDoubleTapToZoomEnabled = false

        setPinchZoom(false)

        isTouchEnabled = false

        setNoDataText(getString(R.string.error_general_no_chart_data))
        setNoDataTextColor(ContextCompat.getColor(context, R.color.placeholder_text))

        with(xAxis) {
            isGranularityEnabled = true
            granularity = 1F
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawLabels(false)
        }

        axisRight.isEnabled = false
        axisLeft.apply {
            setDrawGridLines(false)
            typeface = ResourcesCompat.getFont(context, R.font.poppins)
            // The dimension resource is in pixels and is converted to dp, because MPAndroidChart's
            // textSize setter takes dp and converts it itself.
            textSize = ScreenUtils.pxToDp(context, context.resources.getDimension(R.dimen.font_size_14).toInt()).toFloat()
            textColor = ContextCompat.getColor(context, R.color.text_primary)
            axisMinimum = 0F
        }
    }

    override fun updateChart(data: BarData) {
        this.data = data
        // Each new data set animates along the x axis over 300 ms.
        this.animateX(300)
    }

    class NutritionsMassBarChartBindings {

        @BindingAdapter("data")
        fun NutritionsMassBarChart.setData(nutritionMass: MacronutrientsGrams?) {
            // A null binding value is ignored, so the chart keeps whatever it last showed.
            nutritionMass?.let { loadView(it) }
        }
    }
}
