/*
 * Holds the waist section's immutable UI state. updateGraphModel returns a copy in which each
 * graph model with the same timeSpan as the given one is replaced by it, so order and length stay
 * the same and an unmatched timeSpan changes nothing.
 */
package se.ixdazo.viktklubb.features.user.insights.body.composables

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan

data class WaistSectionUIModel(
    override val selectedTimeSpanTab: BodyMeasurementGraphSelectableTimeSpan,
    override val calendarPageSwitchModel: CalendarPageSwitchUIModel,
    override val visibleLatestMeasurements: List<BodyMeasurementUIModel> = emptyList(),
    override val graphsModels: List<BodyMeasurementLineGraphUIModel> = emptyList(),
) : BodyMeasurementSection() {

    fun updateGraphModel(model: BodyMeasurementLineGraphUIModel): WaistSectionUIModel {
        return copy(graphsModels = graphsModels.map { if (it.timeSpan == model.timeSpan) model else it })
    }
}
