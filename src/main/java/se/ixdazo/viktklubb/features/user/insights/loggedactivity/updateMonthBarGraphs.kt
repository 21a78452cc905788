/*
 * Swaps in per-day calorie and minute month graphs for a newly selected calendar page, copying the
 * current section model so its other graphs carry over.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.toStateValue

internal suspend fun LoggedActivityInsightsViewModel.updateMonthBarGraphs(model: CalendarPageSwitchUIModel) {
    // Skipped before initial load, since nonNullValue needs the loaded section model.
    if (initialDataLoaded) {
        timeAndKcalBarGraphSectionModelState =
            (
                timeAndKcalBarGraphSectionModelState
                    .nonNullValue
            ).copy(
                calendarPageSwitchModel = model,
                kcalMonthGraphModel = repository.getMonthCaloriesPerDayBarGraphUIModel(model.startDate),
                minutesMonthGraphModel = repository.getMonthMinutesPerDayBarGraphUIModel(model.startDate),
            ).toStateValue()
    }
}
