/*
 * Logs a manual training session for a day, reloads it through the service using the returned item
 * id, and builds the result from that session plus converted gratifications and challenge updates.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.TrainingSessionApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogTrainingSessionResult
import se.ixdazo.viktklubb.model.ManualTrainingSession

internal suspend fun ShipApi.logTrainingSessionRequest(
    day: Date,
    trainingSession: ManualTrainingSession,
    service: ApiService
): LogTrainingSessionResult {
    // The day is converted to the path date that the endpoint takes.
    val date = day.toPathDate()
    val response =
        logTrainingSession(
            date,
            TrainingSessionApiPostModel.withManualTrainingSession(trainingSession)
        )

    // Reloads the logged session so the result holds the stored version
    val trainingSession = service.getTrainingSession(
        day,
        response.loggedExerciseItemId
    ).toManualTrainingSession()!!

    // If the reloaded session converts to null, the call throws before it gets here.
    return LogTrainingSessionResult(
        trainingSession = trainingSession,
        gratifications = service.modelConverter.translateApiModel(response.gratifications),
        challengesUpdates = service.modelConverter.translateApiModel(response.challengeUpdates),
    )
}
