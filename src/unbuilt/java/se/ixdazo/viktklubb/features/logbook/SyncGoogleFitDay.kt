package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.Date

/**
 * Syncs Google Fit data for one given day.
 */
private suspend fun LogbookViewModel.syncGoogleFitDay(day: Date) = googleFit.syncGoogleFitForDay(day)
