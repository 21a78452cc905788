package se.ixdazo.viktklubb.features.logbook

/**
 * Only forwards the date; all handling happens in the view model.
 */
suspend fun LogbookFragment.selectedDayChanged(date: LogbookDayDate) {
    viewModel.onDaySelected(date)
}
