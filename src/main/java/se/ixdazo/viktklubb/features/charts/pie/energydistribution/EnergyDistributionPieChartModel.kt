/*
 * Holds the latest distribution, starting from EnergyDistribution.newInstance().
 */
package se.ixdazo.viktklubb.features.charts.pie.energydistribution

import se.ixdazo.viktklubb.model.EnergyDistribution

class EnergyDistributionPieChartModel {
  var energyDistribution = EnergyDistribution.newInstance()
}
