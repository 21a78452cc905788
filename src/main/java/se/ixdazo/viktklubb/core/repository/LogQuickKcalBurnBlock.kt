/*
 * Logs a quick calorie burn for a day, then reads the created training session back through the
 * service using the returned exercise item id. The result pairs that session with the translated
 * gratifications and challenge updates.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.QuickKcalBurnApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogTrainingSessionResult
import se.ixdazo.viktklubb.model.QuickKcalItem

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun logQuickKcalBurnBlock(
    api: ShipApi, dayDate: Date, quickKcalItem: QuickKcalItem,
    service: ApiService,
): LogTrainingSessionResult {
    val postModel = QuickKcalBurnApiPostModel.withQuickKcalItem(quickKcalItem)
    val response = api.logQuickKcalBurn(dayDate.toPathDate(), postModel)
    // The !! throws if the fetched session does not convert to a manual one.
    val manualTrainingSession =
        service.getTrainingSession(dayDate, response.loggedExerciseItemId).toManualTrainingSession()!!
    return LogTrainingSessionResult(
        manualTrainingSession,
        service.modelConverter.translateApiModel(response.gratifications),
        service.modelConverter.translateApiModel(response.challengeUpdates),
    )
}
