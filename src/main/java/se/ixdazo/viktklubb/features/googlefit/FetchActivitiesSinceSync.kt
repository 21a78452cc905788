/*
 * Fetches external activities from the last synced date up to dateTo, passing syncInfo along as
 * well.
 */
package se.ixdazo.viktklubb.features.googlefit

import se.ixdazo.viktklubb.model.Date

internal suspend fun GoogleFitRepository.fetchActivitiesSinceSync(syncInfo: GoogleFitSyncInfo, dateTo: Date) =
    getExternalActivitiesSinceSyncStarted(
        syncInfo.lastSyncedOn,
        dateTo,
        syncInfo
    )
