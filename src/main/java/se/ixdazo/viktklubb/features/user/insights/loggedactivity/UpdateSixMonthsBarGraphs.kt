/*
 * Reloads the six-month calories and minutes per week bar graphs for a new calendar page and
 * writes them, with that page switch, into the section model state. Nothing is loaded until the
 * initial data is in.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan

internal suspend fun LoggedActivityInsightsViewModel.updateSixMonthsBarGraphs(calendarSwitchModel: CalendarPageSwitchUIModel) {
    // Before the initial load, the section state is not read at all.
    if (!initialDataLoaded) {
        return
    }

    // Section model is taken before the graphs are loaded
    val timeAndKcalBarGraphSectionModel = timeAndKcalBarGraphSectionModelState.nonNullValue

    // Both graphs use the new page's start date and the SIX_MONTHS span.
    val selectable6MonthsCaloriesPerWeekData =
        repository.getMonthsCaloriesPerWeekBarGraphUIModel(
            calendarSwitchModel.startDate,
            BarGraphSelectableTimeSpan.SIX_MONTHS,
        )

    val selectable6MonthsMinutesPerWeekData =
        repository.getMonthsMinutesPerWeekBarGraphUIModel(
            calendarSwitchModel.startDate,
            BarGraphSelectableTimeSpan.SIX_MONTHS,
        )

    // The copy keeps every other field of the earlier snapshot, so changes made to the state while
    // the repository calls ran are replaced.
    timeAndKcalBarGraphSectionModelState =
        timeAndKcalBarGraphSectionModel.copy(
            calendarPageSwitchModel = calendarSwitchModel,

            minutesSixMonthsGraphModel = selectable6MonthsMinutesPerWeekData,

            kcalSixMonthsGraphModel = selectable6MonthsCaloriesPerWeekData
        ).toStateValue()
}
