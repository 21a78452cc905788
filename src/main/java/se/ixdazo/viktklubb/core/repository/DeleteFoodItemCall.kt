/*
 * Deletes one food item from a day's meal section through ShipApi and turns the gratifications in
 * the response into the app's ReceivedGratifications model.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ReceivedGratifications
import se.ixdazo.viktklubb.model.SectionCategory

internal suspend fun deleteFoodItemCall(
    api: ShipApi,
    dayDate: Date,
    category: SectionCategory,
    foodItemId: Long,
    service: ApiService,
): ReceivedGratifications {
    // The API takes the day as a path date.
    val pathDate = dayDate.toPathDate()
    val receivedGratifications = api.deleteFoodItem(pathDate, category, foodItemId)

    // A null gratification list becomes empty, so the result always holds a list; entries keep
    // their order.
    return ReceivedGratifications(
        gratifications = receivedGratifications.gratifications.orEmpty()
            .map { service.modelConverter.translateApiModel(it) },
    )
}
