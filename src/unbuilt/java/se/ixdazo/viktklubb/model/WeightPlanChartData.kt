package se.ixdazo.viktklubb.model

import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightPlanChartData

suspend fun ShipApi.fetchWeightPlanChartData(): WeightPlanChartData {
    val model = weightPlanChartData()
    // Only the weight series is carried over into the chart data.
    return WeightPlanChartData(
        model.startDate.toParcelableDate(),
        model.endDate.toParcelableDate(),
        model.series.weight.map { Weight(it.value, it.day.toParcelableDate()) }
    )
}
