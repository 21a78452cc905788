/*
 * Builds the waist section's UI model from a waist history by asking the repository for one
 * line-graph model per time span: month, three, six and twelve months, and lifetime. invoke pulls
 * the waist list out of the held history and hands it to screen, together with the constructor's
 * calendar switches. screen then calls the repository once per span, in a fixed order, and returns
 * the graphs as a list. The selected tab and the displayed switch are copied straight into the
 * result. The class keeps no state beyond its constructor values.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import kotlinx.coroutines.CoroutineScope

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementLineGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.body.composables.WaistSectionUIModel
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.WaistHistory

/**
 * Each calendar switch supplies the date range for one span's graph. The lifetime switch
 * contributes only its start date.
 */
class WaistSectionUIModelLoader (
    private val selectedTimespanTab: BodyMeasurementGraphSelectableTimeSpan,
    private val displayedSwitchModel: CalendarPageSwitchUIModel,
    private val repository: BodyMeasurementsInsightsRepository,
    private val history: WaistHistory,
    private val marginalStartDate: Date,
    private val monthCalendarSwitch: CalendarPageSwitchUIModel,
    private val showLatestMeasurement: Boolean,
    private val threeMonthsCalendarSwitch: CalendarPageSwitchUIModel,
    private val sixMonthsCalendarSwitch: CalendarPageSwitchUIModel,
    private val twelveMonthsCalendarSwitch: CalendarPageSwitchUIModel,
    private val lifetimeCalendarSwitch: CalendarPageSwitchUIModel)
{
    /**
     * Passes the constructor fields to screen unchanged. It suspends only as far as screen does.
     */
    suspend operator fun invoke(scope: CoroutineScope): WaistSectionUIModel {
        val type = BodyMeasurementType.WAIST
        val waists = history.waists
        return WaistSectionUIModel(
            selectedTimespan = selectedTimespanTab,
            displayedSwitchModel = displayedSwitchModel,
            content = screen(
                type,
                waists,
                marginalStartDate,
                monthCalendarSwitch,
                threeMonthsCalendarSwitch,
                sixMonthsCalendarSwitch,
                twelveMonthsCalendarSwitch,
                lifetimeCalendarSwitch,
                showLatestMeasurement
            )
        )
    }

    /**
     * The parameters shadow the fields of the same names. Here history is the plain waist list,
     * not the WaistHistory field. The returned list always has five entries, ordered MONTH,
     * THREE_MONTHS, SIX_MONTHS, TWELVE_MONTHS, LIFETIME. A caller that picks a graph by position
     * depends on that order.
     */
    suspend fun screen(
        type: BodyMeasurementType,
        history: List<Waist>,
        marginalStartDate: Date,
        monthCalendarSwitch: CalendarPageSwitchUIModel,
        threeMonthsCalendarSwitch: CalendarPageSwitchUIModel,
        sixMonthsCalendarSwitch: CalendarPageSwitchUIModel,
        twelveMonthsCalendarSwitch: CalendarPageSwitchUIModel,
        lifetimeCalendarSwitch: CalendarPageSwitchUIModel,
        showLatestMeasurement: Boolean
    ): List<
            out BodyMeasurementLineGraphUIModel> {
        // The repository calls run one after another in argument order. The out-projected array
        // lets each call return a different subtype of the graph model. Only the four month spans
        // receive an end date and showLatestMeasurement. The lifetime call gets neither.
        val allGraphs: Array<
                out BodyMeasurementLineGraphUIModel> =
            arrayOf(
                repository.getMonthsGraphModel(
                    type,
                    history,
                    marginalStartDate,
                    monthCalendarSwitch.startDate,
                    monthCalendarSwitch.endDate,
                    BodyMeasurementGraphSelectableTimeSpan.MONTH,
                    showLatestMeasurement
                ),

            repository.getMonthsGraphModel(
                type,
                history,
                marginalStartDate,
                threeMonthsCalendarSwitch.startDate,
                threeMonthsCalendarSwitch.endDate,
                BodyMeasurementGraphSelectableTimeSpan.THREE_MONTHS,
                showLatestMeasurement
            ),

            repository.getMonthsGraphModel(
                type,
                history,
                marginalStartDate,
                sixMonthsCalendarSwitch.startDate,
                sixMonthsCalendarSwitch.endDate,
                BodyMeasurementGraphSelectableTimeSpan.SIX_MONTHS,
                showLatestMeasurement
            ),

            repository.getMonthsGraphModel(
                type,
                history,
                marginalStartDate,
                twelveMonthsCalendarSwitch.startDate,
                twelveMonthsCalendarSwitch.endDate,
                BodyMeasurementGraphSelectableTimeSpan.TWELVE_MONTHS,
                showLatestMeasurement
            ),

            repository.getLifetimeGraphModel(
                type,
                history,
                marginalStartDate,
                lifetimeCalendarSwitch.startDate,
                BodyMeasurementGraphSelectableTimeSpan.LIFETIME
            )
        )

        // Copies the five graphs into a read-only list.
        return allGraphs.toList()
    }

}
