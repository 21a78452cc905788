/*
 * Lets body-measurement screens pick a line-graph model by time span, while subclasses supply the
 * latest rows, the calendar switch model, the graphs and the selected tab.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan

abstract class BodyMeasurementSection {

    internal abstract val visibleLatestMeasurements: List<BodyMeasurementUIModel>
    internal abstract val calendarPageSwitchModel: CalendarPageSwitchUIModel
    internal abstract val graphsModels: List<BodyMeasurementLineGraphUIModel>
    internal abstract val selectedTimeSpanTab: BodyMeasurementGraphSelectableTimeSpan

    fun getGraphModel(
        timeSpan: BodyMeasurementGraphSelectableTimeSpan
    ): BodyMeasurementLineGraphUIModel? {
        // Returns the first graph whose timeSpan matches, so later duplicates are ignored, and
        // null when none matches.
        return graphsModels.find { it.timeSpan == timeSpan }
    }

    fun getDisplayedGraphModel(): BodyMeasurementLineGraphUIModel? {
        return graphsModels.find { it.timeSpan == selectedTimeSpanTab }
    }
}
