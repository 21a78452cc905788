/*
 * Refreshes the three-month graph of weekly calorie totals whenever the calendar page switcher
 * moves, fetched from the switcher's start date.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan

internal suspend fun LoggedFoodInsightsViewModel.updateThreeMonthsKcalIntakeGraph(
    model: CalendarPageSwitchUIModel,
) {
    if (!initialDataLoaded) return
    val currentModel = kcalIntakeBarGraphSectionModelState.nonNullValue
    // The THREE_MONTHS span sets how far the weekly query reaches from the start date.
    val state = repository.getMonthsCaloriesPerWeekBarGraphUIModel(
        model.startDate,
        BarGraphSelectableTimeSpan.THREE_MONTHS,
    )
    // Copying the current model keeps the week and month graphs while swapping in the new switcher
    // and this graph.
    kcalIntakeBarGraphSectionModelState = currentModel
        .copy(
            calendarPageSwitchModel = model,
            threeMonthsGraphModel = state,
        )
        .toStateValue()
}
