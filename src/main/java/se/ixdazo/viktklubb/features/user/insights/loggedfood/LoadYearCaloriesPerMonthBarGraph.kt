/*
 * Reloads the twelve-month per-month calorie graph for a new calendar page and stores both into
 * the bar graph section state.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel

internal suspend fun LoggedFoodInsightsViewModel.loadYearCaloriesPerMonthBarGraph(calendarPageSwitch: CalendarPageSwitchUIModel) {
    if (!initialDataLoaded) return
    val originalValue = kcalIntakeBarGraphSectionModelState.nonNullValue
    val yearCaloriesPerMonthBarGraph = repository.getYearCaloriesPerMonthBarGraphUIModel(
        calendarPageSwitch.startDate,
    )
    // Other fields keep the value read before the suspend call; only the page switch and the
    // twelve-month graph change.
    kcalIntakeBarGraphSectionModelState = originalValue
        .copy(
            calendarPageSwitchModel = calendarPageSwitch,
            twelveMonthsGraphModel = yearCaloriesPerMonthBarGraph,
        ).toStateValue()
}
