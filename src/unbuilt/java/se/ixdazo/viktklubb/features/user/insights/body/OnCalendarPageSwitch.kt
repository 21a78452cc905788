/*
 * Rebuilds the waist graph with the newly shown calendar page and stores it as state, but only
 * after the initial data load.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel

internal suspend fun BodyMeasurementsInsightsViewModel.onCalendarPageSwitch(calendarModel: CalendarPageSwitchUIModel) {
    if (initialDataLoaded) {
        // The copy keeps every other waist section field and swaps only the calendar model.
        waistSectionModelState =
            reloadWaistGraph(
                selectedTimeSpanTab,
                waistSectionModelState.nonNullValue.copy(waistCalendarModelState = calendarModel),
                !calendarModel.rightButtonEnabled
            ).toStateValue()
    }
}
