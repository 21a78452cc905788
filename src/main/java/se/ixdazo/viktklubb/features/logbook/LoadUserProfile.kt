/*
 * Loads the user profile through the repository's api member, suspending until the call returns.
 */
package se.ixdazo.viktklubb.features.logbook

internal suspend fun LogbookRepository.loadUserProfile() = api.getUserProfile()
