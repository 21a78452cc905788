/*
 * Reloads the twelve-month calories and minutes per month bar graphs for a new calendar page, then
 * stores them with that page switch in the section model state.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel

internal suspend fun LoggedActivityInsightsViewModel.updateYearBarGraphs(calendarSwitchModel: CalendarPageSwitchUIModel) {
    // Returns without loading anything until the initial data is in place.
    if (!initialDataLoaded) {
        return
    }

    // Section model is taken before the graphs are loaded
    val timeAndKcalBarGraphSectionModel = timeAndKcalBarGraphSectionModelState.nonNullValue

    // The year graphs take only the start date, with no time span argument.
    val selectableYearCaloriesPerMonthData =
        repository.getYearCaloriesPerMonthBarGraphUIModel(
            calendarSwitchModel.startDate,
        )

    val selectableYearMinutesPerMonthData =
        repository.getYearMinutesPerMonthBarGraphUIModel(
            calendarSwitchModel.startDate,
        )

    // Built from the earlier snapshot, so other fields keep their values from before the
    // suspending calls.
    timeAndKcalBarGraphSectionModelState =
        timeAndKcalBarGraphSectionModel.copy(
            calendarPageSwitchModel = calendarSwitchModel,

            minutesTwelveMonthsGraphModel = selectableYearMinutesPerMonthData,

            kcalTwelveMonthsGraphModel = selectableYearCaloriesPerMonthData
        ).toStateValue()
}
