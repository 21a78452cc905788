/*
 * Carries a chart's start and end dates plus its measurement series.
 */
package se.ixdazo.viktklubb.core.network.model.get

import org.joda.time.DateTime

class PartialGoalChartDataApiModel(
    val startDate: DateTime,

    val endDate: DateTime,

    val series: PartialGoalChartSeriesApiModel
)
