/*
 * Pairs a steps graph with an optional distance graph for one time span. The section model finds
 * and replaces entries by timeSpan.
 */
package se.ixdazo.viktklubb.features.user.insights.steps.composables

import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel

data class StepsAndDistanceValuesUIModel(
    val timeSpan: BarGraphSelectableTimeSpan,
    val stepsModels: ValueInTimeDayBarGraphUIModel,
    val distanceModels: ValueInTimeDayBarGraphUIModel?,
)
