/*
 * Swaps in per-day calorie and minute week graphs starting at the selected page's start date, and
 * keeps the section's other graphs through copy.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.toStateValue

internal suspend fun LoggedActivityInsightsViewModel.updateWeekBarGraphs(model: CalendarPageSwitchUIModel) {
    // Relies on initial loading having stored a TimeAndKcalBarGraphsSectionUIModel in this state,
    // because nonNullValue below expects it.
    if (initialDataLoaded) {
        // Both repository calls suspend and finish before the state is assigned, so the page model
        // and its graphs are replaced in one write.
        timeAndKcalBarGraphSectionModelState =
            (
                timeAndKcalBarGraphSectionModelState
                    .nonNullValue
            ).copy(
                calendarPageSwitchModel = model,
                kcalWeekGraphModel = repository.getWeekCaloriesPerDayBarGraphUIModel(model.startDate),
                minutesWeekGraphModel = repository.getWeekMinutesPerDayBarGraphUIModel(model.startDate),
            ).toStateValue()
    }
}
