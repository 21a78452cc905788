package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraphModel
import se.ixdazo.viktklubb.features.mood.SmileyRating

/**
 * Change the mood tracking for the selected day.
 */
internal suspend fun LogbookViewModel.updateMoodGraph(mood: SmileyRating): WeeklyMoodGraphModel {
    // Applies to selectedDay as it is when called, and returns the weekly graph from the
    // repository.
    return logbookRepository.updateMood(date = selectedDay, mood)
}
