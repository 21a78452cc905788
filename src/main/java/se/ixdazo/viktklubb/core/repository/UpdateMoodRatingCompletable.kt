/*
 * Sends a mood rating for a Joda DateTime day, which the imported toPathDate extension converts to
 * path form.
 */
package se.ixdazo.viktklubb.core.repository

import org.joda.time.DateTime
import se.ixdazo.viktklubb.core.extensions.toPathDate
import se.ixdazo.viktklubb.core.network.ShipApi

@JvmName("UpdateMoodRatingCompletable")
internal suspend fun ShipApi.updateMoodRatingCompletable(day: DateTime, rating: Int) {
    updateMoodRating(day.toPathDate(), rating)
}
