/*
 * Pairs a day with its movement model. It counts as empty when the day has no activities.
 */
package se.ixdazo.viktklubb.features.logbookday.activity

import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.model.Day

data class ActivitySummaryModel(
    val diaryDay: Day, val movement: MovementModel
) {
    fun isEmpty() = diaryDay.activities.isEmpty()
}
