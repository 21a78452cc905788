package se.ixdazo.viktklubb.features.logbook

/**
 * The calendar button title is updated before the day starts loading.
 */
private fun LogbookViewModel.onDayDateObserved(date: LogbookDayDate) {
    calendarPickerButtonTitle = logbookRepository.getCalendarButtonTitle(date.date.dateTime)
    loadDay(date)
}
