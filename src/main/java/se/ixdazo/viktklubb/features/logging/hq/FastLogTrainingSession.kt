/*
 * Marks a manual training session as logged in the UI, logs it to the diary for the given day,
 * swaps the returned session into the frequently logged list, then passes the response to the
 * gratification resolver.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionUiModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ManualTrainingSession

internal suspend fun LoggingHqViewModel.fastLogTrainingSession(
    item: TrainingSessionUiModel,
    day: Date,
    origin: EventOrigin,
) {
    // The cast throws ClassCastException if the item holds any other session type, before anything
    // is shown or sent.
    val trainingSession = item.trainingSession as ManualTrainingSession

    // Show the session as logged before the request completes
    updateTrainingSessionLoggedStatus(itemToUpdate = item, newLoggedStatus = true)

    val result = diaryRepository.logTrainingSession(
        activityItem = trainingSession,
        dayDate = day,
        origin = origin,
    )

    // Swap in the logged session for the matching frequently logged entry
    frequentlyLoggedTrainingSessions = frequentlyLoggedTrainingSessions.map {
        if (it.id == item.id) {
            it.copyWithNewItem(item = result.trainingSession)
        } else {
            it
        }
    }

    // The toast is passed as the action for when the resolver finds no gratification in the
    // response.
    gratificationResolver.resolveResponse(
        response = result,
        doIfNoGratification = FastLogTrainingSessionToast(model = this),
    )
}
