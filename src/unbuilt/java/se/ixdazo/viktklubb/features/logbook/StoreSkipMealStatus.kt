package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Skip flags are stored per meal section, keyed by the day's date.
 */
private suspend fun LogbookViewModel.storeSkipMealStatus(day: Day, statuses: Map<SectionCategory, Boolean>) {
    logbookRepository.setMealsSkippedStatus(day.date, statuses)
}
