/*
 * Suspending extension that loads the calendar bar model for one day by delegating to
 * getCalendarBarModel.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.Date

internal suspend fun LogbookRepository.loadCalendarBarModel(day: Date) = getCalendarBarModel(day)
