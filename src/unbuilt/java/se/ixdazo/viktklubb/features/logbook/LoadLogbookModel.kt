package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.Date

/**
 * Data comes from the repository and is keyed by the given date.
 */
private suspend fun LogbookViewModel.loadLogbookModel(day: Date) = logbookRepository.loadData(day)
