package se.ixdazo.viktklubb.features.logbook

internal suspend fun LogbookViewModel.loadDayModel(day: LogbookDayDate): LogbookModel {
    // Only the day's date reaches the repository, and any failure propagates to the caller.
    return logbookRepository.loadData(day.date)
}
