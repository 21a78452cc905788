package se.ixdazo.viktklubb.features.logbook

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.analytics.events.trackMoodLogged
import se.ixdazo.viktklubb.features.mood.SmileyRating

internal suspend fun LogbookViewModel.recordMood(mood: SmileyRating) {
    logbookRepository.clearMoodDismissedForeverStatus()

    val graph = withContext(Dispatchers.IO) {
        mood.moodGraphModel()
    }

    tracking.trackMoodLogged(mood)

    // Both logbookDay and logbookModel must already be loaded or this throws; the new mood and
    // graph then reach the view together.
    logbookDay!!
        .copy(mood = mood.rating).let { day ->
            logbookModel!!.copy(day = day, moodGraph = graph)
        }.also { model ->
            updateLogbook(model)
        }
}
