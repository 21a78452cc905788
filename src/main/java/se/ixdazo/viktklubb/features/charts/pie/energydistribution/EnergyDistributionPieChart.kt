/*
 * Draws a pie chart of how energy splits across carbohydrates, protein, fat and alcohol, acting as
 * the MVP view for its presenter. On construction it reads the optional showValueLabels XML
 * attribute, then asks the presenter to set up the view, which calls back into setupChart for
 * one-time styling. Each loadView hands the distribution to the presenter. The presenter asks the
 * repository for PieData and passes it back through updateChart. Data binding adapters accept
 * either an EnergyDistribution or a MacronutrientsCalories, copied field by field.
 */
package se.ixdazo.viktklubb.features.charts.pie.energydistribution

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.getString
import se.ixdazo.viktklubb.model.EnergyDistribution
import se.ixdazo.viktklubb.model.MacronutrientsCalories

class EnergyDistributionPieChart : PieChart, EnergyDistributionPieChartMvp.View {

  /**
   * Property initializers run before any secondary constructor body, so the presenter already
   * exists when init calls setupView.
   */
  private val presenter: EnergyDistributionPieChartMvp.Presenter = EnergyDistributionPieChartPresenter(
    this,
    EnergyDistributionPieChartRepository(),
    EnergyDistributionPieChartModel()
  )

  /**
   * This initializer also runs before the constructor body, so it cannot overwrite the value read
   * from the XML attribute.
   */
  private var showValueLabels = false

  fun getShowValueLabels(): Boolean {
    return showValueLabels
  }

  /**
   * Only stores the flag; the chart is not rebuilt, so the change shows on the next loadView.
   */
  fun setShowValueLabels(showValueLabels: Boolean) {
    this.showValueLabels = showValueLabels
  }

  constructor(context: Context) : super(context) {
    init(context, null)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    init(context, attrs)
  }

  private fun init(context: Context, attrs: AttributeSet?) {
    attrs?.let {
      // The styled attributes are recycled in finally, so they are released even if reading the
      // boolean throws.
      val a = context.obtainStyledAttributes(it, R.styleable.PieChart)
      try {
        showValueLabels = a.getBoolean(R.styleable.PieChart_showValueLabels, false)
      } finally {
        a.recycle()
      }
    }
    presenter.setupView()
  }

  /**
   * The model must be updated before loadChart, because loadChart builds the data from whatever
   * the model currently holds.
   */
  override fun loadView(data: EnergyDistribution) {
    presenter.updateModel(data)
    presenter.loadChart(showValueLabels)
  }

  override fun setupChart() {
    // With percent values on, labels show each slice's share of the sum, not the raw value. For
    // example, inputs of 40, 40 and 40 are labelled 33.3% each.
    this.setUsePercentValues(true)
    this.setDrawHoleEnabled(true)
    this.setDrawCenterText(false)
    this.description.isEnabled = false
    this.legend.isEnabled = false
    this.setDrawMarkers(false)
    this.holeRadius = 70f
    this.isHighlightPerTapEnabled = true
    this.setTouchEnabled(true)
    this.isRotationEnabled = false
    // This text is shown until a first PieData is set.
    this.setNoDataText(getString(R.string.error_general_no_chart_data))
    this.setNoDataTextColor(ContextCompat.getColor(context, R.color.placeholder_text))
    this.setExtraTopOffset(8f)
    this.setExtraBottomOffset(8f)
  }

  override fun updateChart(data: PieData) {
    this.data = data
    // invalidate forces a redraw with the new data.
    this.invalidate()
  }

  class EnergyDistributionPieChartBindings {
    @BindingAdapter("data")
    fun setData(chart: EnergyDistributionPieChart, energyDistribution: EnergyDistribution?) {
      // A null value leaves the chart showing its previous data.
      energyDistribution?.let {
        chart.loadView(it)
      }
    }

    @BindingAdapter("calories")
    fun setCalories(chart: EnergyDistributionPieChart, calories: MacronutrientsCalories?) {
      calories?.let {
        // The source's carbohydratesPercent maps to carbohydratePercent.
        chart.loadView(EnergyDistribution(
          fatPercent = it.fatPercent, carbohydratePercent = it.carbohydratesPercent,
          proteinPercent = it.proteinPercent, alcoholPercent = it.alcoholPercent
        ))
      }
    }
  }
}
