package se.ixdazo.viktklubb.features.googlefit

/**
 * The block body makes this return Unit, whatever saveSyncInfo returns.
 */
internal suspend fun GoogleFitRepository.runSaveSyncInfo(syncInfo: GoogleFitSyncInfo) {
    saveSyncInfo(syncInfo)
}
