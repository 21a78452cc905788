/*
 * Loads the partial-goal chart from the API and builds PartialGoalChartData from it. The start and
 * end dates are converted, and each point of the weight, expected and estimated series becomes a
 * Weight with a parcelable day.
 */
package se.ixdazo.viktklubb.model

import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.Weight

suspend fun ShipApi.fetchPartialGoalsChartData(): PartialGoalChartData {
    val model = partialGoalChartData()
    return PartialGoalChartData(
        model.startDate.toParcelableDate(),
        model.endDate.toParcelableDate(),
        model.series.weight.map { Weight(it.value, it.day.toParcelableDate()) },
        model.series.expected.map { Weight(it.value, it.day.toParcelableDate()) },
        model.series.estimated.map { Weight(it.value, it.day.toParcelableDate()) }
    )
}
