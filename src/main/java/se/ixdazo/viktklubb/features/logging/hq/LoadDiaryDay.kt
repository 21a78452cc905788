/*
 * Fetches the diary day for the view model's current day.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.model.Day

internal suspend fun LoggingHqViewModel.loadDiaryDay(): Day {
    return diaryRepository.getDay(dayDate = day)
}
