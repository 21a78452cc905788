/*
 * Sends the new fast days for the given start date to the server and returns nothing.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.Date

internal suspend fun ShipApi.setFastDays(startDate: Date, newFastDays: List<String>) {
    this.changeFastDays(startDate.toPathDate(), newFastDays)
}
