/*
 * Fetches one logbook day, formatting the date with toApiPathDate for the request; it suspends
 * until the call ends and returns the DayApiModel itself.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.get.DayApiModel
import se.ixdazo.viktklubb.model.Date

suspend fun dayApiModelDeferred(
    api: ShipApi,
    day: Date
): DayApiModel {
    return api.getLogbookDay(day.toApiPathDate())
}
