/*
 * Fetches weight measurements from syncInfo.lastSyncedOn up to dateTo, also passing syncInfo
 * itself.
 */
package se.ixdazo.viktklubb.features.googlefit

import se.ixdazo.viktklubb.model.Date

internal suspend fun GoogleFitRepository.fetchWeightMeasurements(
    syncInfo: GoogleFitSyncInfo,
    dateTo: Date
) = getWeightMeasurements(
    syncInfo.lastSyncedOn,
    dateTo,
    syncInfo
)
