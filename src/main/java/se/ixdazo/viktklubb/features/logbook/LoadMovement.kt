/*
 * Loads the user's movement for one day from the repository's googleFit source, suspending until
 * the call returns.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.Date

internal suspend fun LogbookRepository.loadMovement(day: Date) = googleFit.getUserMovement(day)
