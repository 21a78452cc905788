/*
 * Hosts a view-based energy distribution pie chart inside Compose at full width and a fixed
 * height, creating the view once and loading the given distribution into it each time update runs.
 */
package se.ixdazo.viktklubb.core.compose.components.graphs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionPieChart
import se.ixdazo.viktklubb.model.EnergyDistribution

@Composable
fun EnergyDistributionGraph(energyDistribution: EnergyDistribution) {
    // Base height; the modifier takes 6% off it, so the chart is 190 - 11.4 = 178.6 dp tall.
    val widgetHeight = 190.0

    AndroidView(
        factory = { context ->
            EnergyDistributionPieChart(context).apply {
                setShowValueLabels(true)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height((widgetHeight - 0.06 * widgetHeight).dp),
        update = { view ->
            view.loadView(energyDistribution)
        }
    )
}
