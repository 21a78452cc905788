/*
 * Quick-deletes a manual training session. It marks the UI model as not logged, deletes the
 * session from the diary for the given day, rebuilds the frequently logged list, and then shows
 * the deleted toast.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionUiModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ManualTrainingSession

internal suspend fun LoggingHqViewModel.fastDeleteTrainingSession(item: TrainingSessionUiModel, day: Date, origin: EventOrigin) {
    // Throws ClassCastException unless the session is a ManualTrainingSession.
    val trainingSession = item.trainingSession as ManualTrainingSession

    updateTrainingSessionLoggedStatus(item, newLoggedStatus = false)
    diaryRepository.deleteActivityItem(trainingSession, day, origin)
    frequentlyLoggedTrainingSessions = frequentlyLoggedTrainingSessions.map {
        if (it == item) it.copyWithNewLoggedStatus(true) else it
    }
    res.showItemDeletedToast()
}
