/*
 * Pairs one chart series with start and end bounds held as Joda-Time DateTime values.
 */
package se.ixdazo.viktklubb.core.network.model.get

import org.joda.time.DateTime

data class WeightPlanChartDataApiModel(
    val startDate: DateTime,
    val endDate: DateTime,
    val series: WeightPlanChartSeriesApiModel,
)
