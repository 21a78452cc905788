/*
 * Clears the selected bar, then, if the section state holds a value, switches it to the given tab
 * along with that tab's calendar page switch.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.core.compose.toStateValue

internal suspend fun LoggedFoodInsightsViewModel.resetKcalIntakeBarGraphSelection(barGraphTab: Int) {
    selectKcalIntakeBarGraphBar(null)
    kcalIntakeBarGraphSectionModelState.valueOrNull?.let {
        kcalIntakeBarGraphSectionModelState = it.copy(
            selectedTab = barGraphTab,
            calendarPageSwitchModel = getDisplayedKcalIntakeBarGraphCalendarSwitchModel(barGraphTab),
        ).toStateValue()
    }
}
