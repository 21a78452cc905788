/*
 * Swaps in a new month graph of calories per day whenever the calendar page switcher moves,
 * fetched for the switcher's start date.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel

internal suspend fun LoggedFoodInsightsViewModel.updateMonthKcalIntakeGraph(
    model: CalendarPageSwitchUIModel,
) {
    if (!initialDataLoaded) return
    val currentModel = kcalIntakeBarGraphSectionModelState.nonNullValue
    val state = repository.getMonthCaloriesPerDayBarGraphUIModel(
        model.startDate,
    )
    // Only the switcher and month graph change, and the other graph models carry over from the
    // current section.
    kcalIntakeBarGraphSectionModelState = currentModel
        .copy(
            calendarPageSwitchModel = model,
            monthGraphModel = state,
        )
        .toStateValue()
}
