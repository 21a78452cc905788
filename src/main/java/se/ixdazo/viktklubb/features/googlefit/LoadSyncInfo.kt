/*
 * Loads the sync info through the repository's getSyncInfo.
 */
package se.ixdazo.viktklubb.features.googlefit

internal suspend fun GoogleFitRepository.loadSyncInfo() = getSyncInfo()
