/*
 * Suspending extension that returns the user name by delegating straight to the repository's
 * getUserName.
 */
package se.ixdazo.viktklubb.features.logbook

internal suspend fun LogbookRepository.loadUserName() = getUserName()
