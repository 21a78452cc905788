/*
 * Updates a quick kcal burn on a day and returns the training session reloaded from the server,
 * with translated gratifications.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.QuickKcalBurnApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogTrainingSessionResult
import se.ixdazo.viktklubb.model.QuickKcalItem

@JvmName("UpdateQuickKcalBurn")
internal suspend fun ShipApi.updateQuickKcalBurn(
        service: ApiService,
        quickKcalItem: QuickKcalItem,
        dayDate: Date,
): LogTrainingSessionResult {
    val response = updateQuickKcalBurn(
            quickKcalItem.id,
            dayDate.toPathDate(),
            QuickKcalBurnApiPostModel.withQuickKcalItem(quickKcalItem)
    )

    // The reload needs loggedExerciseItemId from the update response, so it must follow the
    // update; !! throws if the conversion yields null.
    val trainingSession = service.getTrainingSession(dayDate, response.loggedExerciseItemId).toManualTrainingSession()!!
    return LogTrainingSessionResult(trainingSession, service.modelConverter.translateApiModel(response.gratifications))
}
