/*
 * Updates a manual training session on a day and returns the session reloaded from the server,
 * with translated gratifications.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.ManualTrainingSessionApiPutModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogTrainingSessionResult
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.utils.date.PathDate

@JvmName("UpdateTrainingSession")
internal suspend fun ShipApi.updateTrainingSession(
        service: ApiService,
        day: Date,
        activityItem: ManualTrainingSession,
): LogTrainingSessionResult {
    // The day's path form comes from PathDate.from, and the session's own id selects the entry to
    // replace.
    val response = updateManualTrainingSession(
            PathDate.from(day),
            activityItem.id,
            ManualTrainingSessionApiPutModel.withTrainingSession(
                    activityItem
            )
    )

    // The reload uses the response's loggedExerciseItemId; !! throws if the fetched session does
    // not convert.
    val trainingSession = service.getTrainingSession(day, response.loggedExerciseItemId).toManualTrainingSession()!!
    return LogTrainingSessionResult(trainingSession, service.modelConverter.translateApiModel(response.gratifications))
}
