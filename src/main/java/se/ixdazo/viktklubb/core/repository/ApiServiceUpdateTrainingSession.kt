/*
 * Sends the edited external session to the API as a PUT for the given day, then reads that session
 * back through the ApiService, so the caller gets what the server returns and not the local edit.
 * The two calls run one after the other; if the update throws, no fetch happens.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.ExternalTrainingSessionApiPutModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ExternalTrainingSession
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.utils.date.PathDate

/**
 * Updates an activity log entry and returns an updated [TrainingSession] by re-fetching it from the API.
 */
suspend fun ShipApi.updateTrainingSessionAndFetch(
    day: Date,
    activityItem: ExternalTrainingSession,
    service: ApiService
): TrainingSession {
    updateExternalTrainingSession(
        day = PathDate.from(day),
        activityItemId = activityItem.id,
        activityItem = ExternalTrainingSessionApiPutModel.withTrainingSession(activityItem)
    )

    // Reads back by the same id and day that were just updated.
    return service.getTrainingSession(
        dayDate = day,
        trainingSessionId = activityItem.id
    )
}
