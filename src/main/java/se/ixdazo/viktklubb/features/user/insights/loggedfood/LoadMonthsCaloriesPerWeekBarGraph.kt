/*
 * Reloads the six-month per-week calorie graph for a new calendar page and stores both into the
 * bar graph section state.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan

internal suspend fun LoggedFoodInsightsViewModel.loadMonthsCaloriesPerWeekBarGraph(calendarPageSwitch: CalendarPageSwitchUIModel) {
    // Skipped until initial data has loaded, because the existing section value is required below.
    if (!initialDataLoaded) return
    val originalValue = kcalIntakeBarGraphSectionModelState.nonNullValue
    val monthCaloriesPerWeekBarGraph = repository.getMonthsCaloriesPerWeekBarGraphUIModel(
        calendarPageSwitch.startDate,
        BarGraphSelectableTimeSpan.SIX_MONTHS,
    )
    // Copies the value read before the repository call, changing only the page switch and the
    // six-month graph.
    kcalIntakeBarGraphSectionModelState = originalValue
        .copy(
            calendarPageSwitchModel = calendarPageSwitch,
            sixMonthsGraphModel = monthCaloriesPerWeekBarGraph,
        ).toStateValue()
}
