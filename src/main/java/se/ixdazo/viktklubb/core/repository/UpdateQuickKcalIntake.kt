/*
 * Updates a quick kcal intake logged under a meal category on a day. It then builds a result from
 * the refetched food item plus the gratifications and challenge updates translated from the update
 * response.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.QuickKcalIntakeApiPostModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.SectionCategory

@JvmName("UpdateQuickKcalIntake")
internal suspend fun ShipApi.updateQuickKcalIntake(
        service: ApiService,
        quickKcalItem: QuickKcalItem,
        dayDate: Date,
        category: SectionCategory,
): LogFoodItemResult {
    val response = updateQuickKcalIntake(
            quickKcalItem.id,
            dayDate.toPathDate(),
            category,
            QuickKcalIntakeApiPostModel.withQuickKcalItem(quickKcalItem)
    )
    // The food item is refetched by the quick kcal item's own id, not by anything in the response.
    return LogFoodItemResult(
            service.getFoodItem(quickKcalItem.id),
            service.modelConverter.translateApiModel(response.gratifications),
            service.modelConverter.translateApiModel(response.challengeUpdates),
    )
}
