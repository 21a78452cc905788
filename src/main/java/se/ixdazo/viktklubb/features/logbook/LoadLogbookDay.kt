/*
 * Suspending extension that loads one logbook day by delegating straight to the repository's
 * getLogbookDay.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.Date

internal suspend fun LogbookRepository.loadLogbookDay(day: Date) = getLogbookDay(day)
