package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan

internal suspend fun LoggedActivityInsightsViewModel.updateMonthsBarGraphs(model: CalendarPageSwitchUIModel) {
    if (initialDataLoaded) {
        // The span is always THREE_MONTHS, whatever page is selected, with per-week bars starting
        // at model.startDate. Other graphs carry over. Nothing happens before initial load,
        // because nonNullValue needs the loaded model.
        timeAndKcalBarGraphSectionModelState =
            (
                timeAndKcalBarGraphSectionModelState
                    .nonNullValue
            ).copy(
                calendarPageSwitchModel = model,
                kcalThreeMonthsGraphModel =
                    repository.getMonthsCaloriesPerWeekBarGraphUIModel(
                        model.startDate,
                        BarGraphSelectableTimeSpan.THREE_MONTHS,
                    ),
                minutesThreeMonthsGraphModel =
                    repository.getMonthsMinutesPerWeekBarGraphUIModel(
                        model.startDate,
                        BarGraphSelectableTimeSpan.THREE_MONTHS,
                    ),
            ).toStateValue()
    }
}
