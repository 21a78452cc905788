/*
 * Connects the chart view, repository and model without holding chart state itself. The model is
 * the only shared state: updateModel writes it and loadChart reads it.
 */
package se.ixdazo.viktklubb.features.charts.pie.energydistribution

import se.ixdazo.viktklubb.model.EnergyDistribution

class EnergyDistributionPieChartPresenter(
  val view: EnergyDistributionPieChartMvp.View,
  val repository: EnergyDistributionPieChartMvp.Repository,
  val model: EnergyDistributionPieChartModel
) : EnergyDistributionPieChartMvp.Presenter {

  override fun setupView() {
    view.setupChart()
  }

  override fun updateModel(data: EnergyDistribution) {
    model.energyDistribution = data
  }

  override fun loadChart(showValueLabels: Boolean) {
    // Reads the stored model, so callers must call updateModel first to chart new data.
    view.updateChart(repository.getPieData(model.energyDistribution, showValueLabels))
  }
}
