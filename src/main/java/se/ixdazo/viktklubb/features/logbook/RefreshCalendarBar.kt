/*
 * Sends the day and calendar bar model of a loaded logbook to the shared view model; states other
 * than Value send nothing.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.core.compose.StateValue

suspend fun LogbookFragment.refreshCalendarBar(viewState: StateValue<LogbookModel>) {
    if (viewState is StateValue.Value) sharedViewModel.sendEvent(
        CalendarBarRefreshRequested(
            viewState.value.logbookDay.date,
            viewState.value.calendarBarModel
        )
    )
}
