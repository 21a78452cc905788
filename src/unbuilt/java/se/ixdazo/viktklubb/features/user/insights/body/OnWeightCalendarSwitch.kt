/*
 * Applies a weight calendar page switch by copying the current weight model with the new switch
 * and reloading its graph for the selected tab's time span.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.toStateValue

internal suspend fun BodyMeasurementsInsightsViewModel.onWeightCalendarSwitch(calendarSwitch: CalendarPageSwitchUIModel) {
    // Switches are ignored before initial load, so nonNullValue is read only afterwards.
    if (initialDataLoaded) {
        val model = weightSectionModelState.nonNullValue.copy(calendarSwitch = calendarSwitch)
        val timeSpan = selectedTimeSpanTab
        weightSectionModelState = reloadWeightGraph(
            timeSpan = timeSpan,
            model = model,
            disableLoading = !calendarSwitch.rightButtonEnabled
        ).toStateValue()
    }
}
