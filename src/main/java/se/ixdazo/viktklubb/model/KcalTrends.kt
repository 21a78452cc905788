/*
 * Requests calorie trends for a date range, turning both dates into their path form before calling
 * the API.
 */
package se.ixdazo.viktklubb.model

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date

suspend fun ShipApi.fetchKcalTrends(fromDate: Date, toDate: Date): CalorieTrends = getKcalTrends(fromDate.toPathDate(), toDate.toPathDate())
