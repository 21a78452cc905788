/*
 * Fetches the activity diary history from the API, passing limit through unchanged and returning
 * the raw API model.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.get.ActivityLogHistoryApiModel

suspend fun ShipApi.activityDiaryHistoryRequest(limit: Int): ActivityLogHistoryApiModel {
    return getActivityDiaryHistory(limit)
}
