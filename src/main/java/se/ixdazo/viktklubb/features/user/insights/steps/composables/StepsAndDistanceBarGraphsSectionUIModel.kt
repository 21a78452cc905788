/*
 * Holds the state of a steps-and-distance section: tab titles, the selected time span, the
 * calendar switch and one graph entry per time span. Each update returns a copy in which entries
 * whose timeSpan matches are changed. An update never adds an entry, so graphsModels must already
 * hold one for each time span that will be updated.
 */
package se.ixdazo.viktklubb.features.user.insights.steps.composables

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel

data class StepsAndDistanceBarGraphsSectionUIModel(
    val tabTitles: List<String>,
    val selectedTimeSpanTab: BarGraphSelectableTimeSpan,
    val calendarPageSwitchModel: CalendarPageSwitchUIModel,
    val graphsModels: List<StepsAndDistanceValuesUIModel> = emptyList(),
) {
    /**
     * Replaces the whole matching entry. If no timeSpan matches, the list stays unchanged, and
     * duplicate matches are all replaced.
     */
    fun updateGraphModel(model: StepsAndDistanceValuesUIModel) =
        copy(
            graphsModels =
                graphsModels.map {
                    if (it.timeSpan == model.timeSpan) {
                        model
                    } else {
                        it
                    }
                },
        )

    /**
     * Matches on the timeSpan of the incoming steps graph and keeps each entry's distance graph as
     * it is.
     */
    fun updateGraphModelWithSteps(model: ValueInTimeDayBarGraphUIModel) =
        copy(
            graphsModels =
                graphsModels.map {
                    if (it.timeSpan == model.timeSpan) {
                        it.copy(stepsModels = model)
                    } else {
                        it
                    }
                },
        )

    /**
     * Same as the steps update, but only distanceModels is set, which also fills it in where it
     * was null.
     */
    fun updateGraphModelWithDistance(model: ValueInTimeDayBarGraphUIModel) =
        copy(
            graphsModels =
                graphsModels.map {
                    if (it.timeSpan == model.timeSpan) {
                        it.copy(distanceModels = model)
                    } else {
                        it
                    }
                },
        )

    /**
     * Returns null when no entry has this time span, and the first entry when several do.
     */
    fun getGraphModel(timeSpan: BarGraphSelectableTimeSpan) = graphsModels.firstOrNull { it.timeSpan == timeSpan }

    fun getDisplayedGraphModel(): StepsAndDistanceValuesUIModel? = graphsModels.firstOrNull { it.timeSpan == selectedTimeSpanTab }
}
