package se.ixdazo.viktklubb.features.logbook

/**
 * Takes no range: the window is the repository's moodHistoryFromDate to moodHistoryToDate.
 */
internal suspend fun LogbookRepository.loadMoodHistory() =
    api.getMoodHistory(moodHistoryFromDate, moodHistoryToDate)
