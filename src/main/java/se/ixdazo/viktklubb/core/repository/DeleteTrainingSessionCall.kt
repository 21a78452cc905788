/*
 * Deletes one training session by sending the day's path date and the item id to
 * ShipApi.deleteActivityItem.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.Date

internal suspend fun deleteTrainingSessionCall(api: ShipApi, dayDate: Date, itemId: Long) {
    val pathDate = dayDate.toPathDate()
    api.deleteActivityItem(pathDate, itemId)
}
