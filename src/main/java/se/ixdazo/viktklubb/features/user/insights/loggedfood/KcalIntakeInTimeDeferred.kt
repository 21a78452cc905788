/*
 * Assembles the calorie-intake bar graph section by reading the start date of each of the five
 * calendar switches and the selected tab, then handing them all to the repository in one suspend
 * call.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.IntakeKcalBarGraphsSectionUIModel

internal suspend fun LoggedFoodInsightsViewModel.kcalIntakeInTimeDeferred(): IntakeKcalBarGraphsSectionUIModel {
    val weekCalendarSwitch = kcalIntakeBarGraphWeekCalendarSwitchModel.value.startDate
    val monthCalendarSwitch = kcalIntakeBarGraphMonthCalendarSwitchModel.value.startDate
    val threeMonthsCalendarSwitch = kcalIntakeBarGraph3MonthsCalendarSwitchModel.value.startDate
    val sixMonthsCalendarSwitch = kcalIntakeBarGraph6MonthsCalendarSwitchModel.value.startDate
    val twelveMonthsCalendarSwitch = kcalIntakeBarGraph12MonthsCalendarSwitchModel.value.startDate
    val selectedTab = selectedBarGraphSectionTab
    // Resolved from the tab read just above, so both tab-related repository arguments describe the
    // same tab.
    val selectedCalendarSwitch = getDisplayedKcalIntakeBarGraphCalendarSwitchModel(selectedTab)

    return repository.getIntakeKcalBarGraphsSectionUIModel(
        weekCalendarSwitch,
        monthCalendarSwitch,
        threeMonthsCalendarSwitch,
        sixMonthsCalendarSwitch,
        twelveMonthsCalendarSwitch,
        selectedCalendarSwitch,
        selectedTab,
    )
}
