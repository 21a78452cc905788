/*
 * Requests mood history between two dates, passing each date to the API in its path format.
 */
package se.ixdazo.viktklubb.model

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.get.MoodHistoryApiModel
import se.ixdazo.viktklubb.model.Date

suspend fun ShipApi.fetchMoodHistory(dateFrom: Date, dateTo: Date): MoodHistoryApiModel = getMoodHistory(dateFrom.toPathDate(), dateTo.toPathDate())
