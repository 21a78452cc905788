/*
 * Sends a day's mood rating, with the Date converted to path form.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.Date

@JvmName("UpdateMood")
internal suspend fun ShipApi.updateMood(day: Date, rating: Int) {
    updateMoodRating(day.toPathDate(), rating)
}
