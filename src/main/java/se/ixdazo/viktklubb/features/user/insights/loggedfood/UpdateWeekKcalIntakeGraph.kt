/*
 * Refreshes the week graph of calories per day whenever the calendar page switcher moves, fetched
 * for the switcher's start date.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel

internal suspend fun LoggedFoodInsightsViewModel.updateWeekKcalIntakeGraph(
    model: CalendarPageSwitchUIModel,
) {
    // The update waits for the initial data because the current section model is read and copied
    // below.
    if (!initialDataLoaded) return
    val currentModel = kcalIntakeBarGraphSectionModelState.nonNullValue
    val state = repository.getWeekCaloriesPerDayBarGraphUIModel(
        model.startDate,
    )
    kcalIntakeBarGraphSectionModelState = currentModel
        .copy(
            calendarPageSwitchModel = model,
            weekGraphModel = state,
        )
        .toStateValue()
}
