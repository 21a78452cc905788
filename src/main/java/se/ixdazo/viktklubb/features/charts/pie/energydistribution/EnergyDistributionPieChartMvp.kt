/*
 * Defines the contracts between chart view, presenter and PieData builder: the view passes data to
 * the presenter, which asks the repository for PieData and returns it through updateChart.
 */
package se.ixdazo.viktklubb.features.charts.pie.energydistribution

import com.github.mikephil.charting.data.PieData
import se.ixdazo.viktklubb.model.EnergyDistribution

interface EnergyDistributionPieChartMvp {
  interface View {
    fun setupChart()
    fun loadView(data: EnergyDistribution)
    fun updateChart(data: PieData)
  }

  interface Presenter {
    fun setupView()
    fun updateModel(data: EnergyDistribution)
    fun loadChart(showValueLabels: Boolean)
  }

  interface Repository {
    fun getPieData(energyDistribution: EnergyDistribution, showValueLabels: Boolean): PieData
  }
}
