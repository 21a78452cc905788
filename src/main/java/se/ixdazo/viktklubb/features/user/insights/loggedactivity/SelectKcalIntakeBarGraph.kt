/*
 * Switches the shown tab of the time-and-kcal bar graph section and swaps in that tab's calendar
 * page switch.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.core.compose.toStateValue

internal fun LoggedActivityInsightsViewModel.selectKcalIntakeBarGraph(tab: Int) {
    // Clears any selected kcal and time bar first, so a selection does not carry over to the new
    // tab.
    selectKcalBar(null)
    selectTimeBar(null)
    // If the section has not loaded yet, nothing changes.
    timeAndKcalBarGraphSectionModelState.valueOrNull?.let { timeAndKcalBarGraphSectionModel ->
        timeAndKcalBarGraphSectionModelState =
            timeAndKcalBarGraphSectionModel.copy(
                selectedTab = tab,
                calendarPageSwitchModel = getDisplayedKcalIntakeBarGraphCalendarSwitchModel(
                    tab
                ),
            ).toStateValue()
    }
}
