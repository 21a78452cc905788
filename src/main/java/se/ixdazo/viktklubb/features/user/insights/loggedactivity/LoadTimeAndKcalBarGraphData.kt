/*
 * Builds the whole time-and-kcal bar graph section with one repository call, passing the current
 * page start date of each time span.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.TimeAndKcalBarGraphsSectionUIModel

internal suspend fun LoggedActivityInsightsViewModel.loadTimeAndKcalBarGraphData(): TimeAndKcalBarGraphsSectionUIModel {
    // Start dates go in week, month, 3, 6 and 12 month order; the last argument is the whole
    // switch model for the currently selected tab.
    return repository.getTimeAndKcalBarGraphsSectionUIModel(
        timeAndKcalBarGraphWeekCalendarSwitchModel.value.startDate,
        timeAndKcalBarGraphMonthCalendarSwitchModel.value.startDate,
        timeAndKcalBarGraph3MonthsCalendarSwitchModel.value.startDate,
        timeAndKcalBarGraph6MonthsCalendarSwitchModel.value.startDate,
        timeAndKcalBarGraph12MonthsCalendarSwitchModel.value.startDate,
        getDisplayedKcalIntakeBarGraphCalendarSwitchModel(selectedBarGraphSectionTab),
    )
}
